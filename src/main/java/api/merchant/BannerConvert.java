package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.BannerData;

/*
 * json转换器
 */
public final class BannerConvert extends JsonConvert<BannerData> {
}
