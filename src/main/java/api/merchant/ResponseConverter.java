/*
 * Names a JSON converter that parses a reply into GUserInfo.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.login.GUserInfo;

public final class ResponseConverter extends JsonConvert<GUserInfo> {}
