/*
 * Sign-in callbacks: show a SigninfoBean or an error string, with loading shown and hidden around
 * the request.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.pojo.SigninfoBean;

public abstract interface SigninView
{
  public abstract void hideLoading();
  
  public abstract void showError(String paramString);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showSigninInfo(SigninfoBean paramSigninfoBean);
}
