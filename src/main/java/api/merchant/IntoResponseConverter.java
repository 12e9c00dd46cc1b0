/*
 * A final JsonConvert subclass for ResponseData<IntoBean>; it declares no members of its own.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;

public final class IntoResponseConverter extends JsonConvert<ResponseData<IntoBean>> {}
