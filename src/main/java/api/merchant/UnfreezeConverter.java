/*
 * Names a final JSON converter parsing replies into ResponseData whose payload is a
 * GUnFreezeModel.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;

public final class UnfreezeConverter extends JsonConvert<ResponseData<GUnFreezeModel>> {}
