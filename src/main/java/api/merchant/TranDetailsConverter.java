/*
 * A final JsonConvert subclass that fixes the converted type to ResponseData wrapping
 * GTranDetailsModel, with no added members.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;

public final class TranDetailsConverter extends JsonConvert<ResponseData<GTranDetailsModel>> {}
