/*
 * A final JsonConvert subclass that parses replies directly into GTranPageModel, with no
 * ResponseData wrapper.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.earning.GTranPageModel;

public final class TranPageConverter extends JsonConvert<GTranPageModel> {}
