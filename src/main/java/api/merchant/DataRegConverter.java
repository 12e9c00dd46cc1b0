/*
 * A final JsonConvert subclass that fixes the converted type to DataRegModel and adds nothing.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.DataRegModel;

public final class DataRegConverter extends JsonConvert<DataRegModel> {}
