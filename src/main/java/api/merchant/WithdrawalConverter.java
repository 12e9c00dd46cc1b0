/*
 * A final JsonConvert subclass that fixes the converted type to ResponseData wrapping
 * GWithDrawalModel, with nothing added.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;

public final class WithdrawalConverter extends JsonConvert<ResponseData<GWithDrawalModel>> {}
