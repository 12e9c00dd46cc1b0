package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/*
 * json转换器
 */
public final class StringResponseConvert extends JsonConvert<ResponseData<String>> {
}
