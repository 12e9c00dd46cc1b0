package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.CardBean;

/*
 * json转换器
 */
public final class CardResponseConvert extends JsonConvert<ResponseData<CardBean>> {
}
