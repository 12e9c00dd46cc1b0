/*
 * Implemented by the screen that WalletPresenter drives. showWallet gets the model from
 * loadWalletInfo, showWalletInfo gets withdrawal data through WalletInfoObserver, and
 * showWalletDetails gets each detail page.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoNewDTO;

public abstract interface WalletView
{
  public abstract void hideLoading();
  
  /**
   * Detail-page failures arrive here, while failures from the other two requests go to showError.
   */
  public abstract void showDetailsError(String paramString);
  
  public abstract void showError(String paramString);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showWallet(GWalletModel paramGWalletModel);
  
  public abstract void showWalletDetails(GWalletDetailsListModel paramGWalletDetailsListModel);
  
  public abstract void showWalletInfo(WalletInfoNewDTO paramWalletInfoNewDTO);
}
