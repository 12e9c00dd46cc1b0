/*
 * Implemented by the screen that UnfreezePresenter and ReceiveObserver drive. onUnfreezeDone ends
 * the load request and onReceiveDone ends the claim request.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;

public abstract interface UnfreezeView
{
  public abstract void hideLoading();
  
  public abstract void onReceiveDone();
  
  public abstract void onUnfreezeDone();
  
  /**
   * ReceiveObserver passes the response data here only when the response code is 1.
   */
  public abstract void showAmount(double amount);
  
  public abstract void showError(String paramString);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showUnfreeze(GUnFreezeModel paramGUnFreezeModel);
}
