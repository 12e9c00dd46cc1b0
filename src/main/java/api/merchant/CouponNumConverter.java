/*
 * A final JsonConvert subclass that fixes the converted type to ResponseData wrapping
 * GCopunosNumModel, with no added behaviour.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.torredor.GCopunosNumModel;

public final class CouponNumConverter extends JsonConvert<ResponseData<GCopunosNumModel>> {}
