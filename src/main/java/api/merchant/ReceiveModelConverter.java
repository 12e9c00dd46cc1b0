/*
 * Names a JSON converter that parses a reply into GReceiveModel.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.wallet.GReceiveModel;

public final class ReceiveModelConverter extends JsonConvert<GReceiveModel> {}
