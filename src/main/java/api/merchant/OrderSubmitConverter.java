/*
 * Names a JSON converter parsing replies into ResponseData with Object payload.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

public final class OrderSubmitConverter extends JsonConvert<ResponseData<Object>> {}
