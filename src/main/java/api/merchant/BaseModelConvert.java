package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.BaseModel;

/*
 * json转换器
 */
public final class BaseModelConvert extends JsonConvert<BaseModel> {
}
