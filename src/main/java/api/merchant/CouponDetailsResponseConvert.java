package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.torredor.GTorredorDetailsModel;

/*
 * json转换器
 */
public final class CouponDetailsResponseConvert extends JsonConvert<ResponseData<GTorredorDetailsModel>> {
}
