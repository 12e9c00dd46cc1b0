package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;

/*
 * json转换器
 */
public final class WalletConvert extends JsonConvert<ResponseData<GWalletModel>> {
}
