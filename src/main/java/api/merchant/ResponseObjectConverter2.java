/*
 * A final JsonConvert subclass for ResponseData<Object>, with the same type as
 * ResponseObjectConverter.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

public final class ResponseObjectConverter2 extends JsonConvert<ResponseData<Object>> {}
