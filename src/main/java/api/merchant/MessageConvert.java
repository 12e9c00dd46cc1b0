package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;

/*
 * json转换器
 */
public final class MessageConvert extends JsonConvert<MessageBean> {
}
