/*
 * Names a JSON converter that parses a reply into GCheckPassModel.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.login.GCheckPassModel;

public final class CheckPassConverter extends JsonConvert<GCheckPassModel> {}
