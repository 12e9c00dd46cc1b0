/*
 * A final JsonConvert subclass for ResponseData<Object>, with the same type as
 * ResponseObjectConverter.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

public final class ResponseObjectConverter3 extends JsonConvert<ResponseData<Object>> {}
