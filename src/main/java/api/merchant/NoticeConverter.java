/*
 * A final JsonConvert subclass that parses replies directly into GNoticeModel, with no
 * ResponseData wrapper.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.GNoticeModel;

public final class NoticeConverter extends JsonConvert<GNoticeModel> {}
