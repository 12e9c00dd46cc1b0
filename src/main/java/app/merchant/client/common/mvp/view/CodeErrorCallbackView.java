/*
 * Loading, plain-error and coded-error callbacks with no data callback. The method set matches
 * CodeErrorView.
 */
package app.merchant.client.common.mvp.view;

public abstract interface CodeErrorCallbackView
{
  public abstract void hideLoading();
  
  public abstract void onError(String paramString);
  
  public abstract void showCodeError(int paramInt, String paramString);
  
  public abstract void showLoading(String paramString);
}
