/*
 * Receives a GSmsCodeModel with a boolean passed alongside it, shows loading around the check, and
 * gets onSmsDone with no data.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;

public abstract interface SmsCodeCheckView
{
  public abstract void hideLoading();
  
  public abstract void onSmsDone();
  
  public abstract void showLoading(String paramString);
  
  public abstract void showSmsCode(GSmsCodeModel paramGSmsCodeModel, boolean paramBoolean);
}
