/*
 * A final JsonConvert subclass that parses replies directly into DataModel, with no ResponseData
 * wrapper.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.DataModel;

public final class DataModelConverter extends JsonConvert<DataModel> {}
