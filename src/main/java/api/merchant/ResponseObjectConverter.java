/*
 * A final JsonConvert subclass for ResponseData<Object>, the untyped reply most MerchantApi calls
 * use.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

public final class ResponseObjectConverter extends JsonConvert<ResponseData<Object>> {}
