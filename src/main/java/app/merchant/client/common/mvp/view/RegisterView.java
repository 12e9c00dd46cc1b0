/*
 * Registration contract that receives basic data, registration data and sign-in info through
 * separate callbacks. Failures come in three forms: showError, showFailure, and a coded
 * showCodeError whose int lets the view branch on specific results.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.SigninfoBean;

public abstract interface RegisterView
{
  public abstract void hideLoading();
  
  public abstract void showCodeError(int paramInt, String paramString);
  
  public abstract void showError(String paramString);
  
  public abstract void showFailure(String paramString);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showRegBasic(BasicDataBean paramBasicDataBean);
  
  public abstract void showRegData(DataRegModel paramDataRegModel);
  
  public abstract void showSigninInfo(SigninfoBean paramSigninfoBean);
}
