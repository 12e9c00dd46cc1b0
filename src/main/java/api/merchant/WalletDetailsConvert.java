package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;

/*
 * json转换器
 */
public final class WalletDetailsConvert extends JsonConvert<ResponseData<GWalletDetailsListModel>> {
}
