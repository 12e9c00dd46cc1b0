package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel2;

/*
 * json转换器
 */
public final class CouponListConvert extends JsonConvert<ResponseData<GTorredorModel2>> {
}
