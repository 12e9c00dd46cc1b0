/*
 * showSmsCode takes the model plus a boolean, and showResponse takes a raw ResponseData. Both are
 * paired with the same loading calls.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;

public abstract interface SmsCodeView
{
  public abstract void hideLoading();
  
  public abstract void showLoading(String paramString);
  
  public abstract void showResponse(ResponseData paramResponseData);
  
  public abstract void showSmsCode(GSmsCodeModel paramGSmsCodeModel, boolean paramBoolean);
}
