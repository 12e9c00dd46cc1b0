/*
 * Implemented by the screen that WithdrawalPresenter drives. It receives each page as a
 * GWithDrawalModel, along with loading and error callbacks.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;

public abstract interface WithdrawalView
{
  public abstract void hideLoading();
  
  public abstract void showError(String paramString);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showWithdrawal(GWithDrawalModel paramGWithDrawalModel);
}
