/*
 * A final JsonConvert subclass over the raw ResponseData type, so its payload has no generic type.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

public final class RawResponseConverter extends JsonConvert<ResponseData> {}
