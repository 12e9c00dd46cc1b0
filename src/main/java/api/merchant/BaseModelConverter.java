/*
 * A final JsonConvert subclass that fixes the converted type to BaseModel and adds no behaviour.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.BaseModel;

public final class BaseModelConverter extends JsonConvert<BaseModel> {}
