package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.DataModel;

/*
 * json转换器
 */
public final class DataModelBodyConvert extends JsonConvert<DataModel> {
}
