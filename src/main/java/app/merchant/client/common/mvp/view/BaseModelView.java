/*
 * Callbacks a screen implements to receive a BaseModel result, a coded error or a plain error
 * message, with loading text shown and hidden around the request.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.BaseModel;

public abstract interface BaseModelView
{
  public abstract void hideLoading();
  
  public abstract void onError(String paramString);
  
  public abstract void showBaseModel(BaseModel paramBaseModel);
  
  public abstract void showBaseResult(BaseModel paramBaseModel);
  
  public abstract void showCodeError(int paramInt, String paramString);
  
  public abstract void showLoading(String paramString);
}
