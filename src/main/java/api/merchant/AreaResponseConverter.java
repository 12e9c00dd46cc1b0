/*
 * A final JsonConvert subclass for ResponseData<AreaBeanVO>; MerchantApi.getArea uses it as the
 * OkGo converter.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;

public final class AreaResponseConverter extends JsonConvert<ResponseData<AreaBeanVO>> {}
