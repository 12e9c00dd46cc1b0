package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.qa.FaqclassifyDTO;

/*
 * json转换器
 */
public final class FaqClassifyConvert extends JsonConvert<FaqclassifyDTO> {
}
