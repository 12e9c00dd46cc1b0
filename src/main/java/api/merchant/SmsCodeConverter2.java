/*
 * A final JsonConvert subclass for GSmsCodeModel, with the same type as SmsCodeConverter.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;

public final class SmsCodeConverter2 extends JsonConvert<GSmsCodeModel> {}
