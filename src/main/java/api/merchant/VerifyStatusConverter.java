/*
 * A final JsonConvert subclass that fixes the converted type to ResponseData wrapping
 * GVerifyStatusModel, with nothing added.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.GVerifyStatusModel;
import com.obvetor.changshua.merchants.model.ResponseData;

public final class VerifyStatusConverter extends JsonConvert<ResponseData<GVerifyStatusModel>> {}
