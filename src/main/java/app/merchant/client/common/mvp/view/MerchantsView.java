/*
 * Receives a MerchantsBean and three BaseModel results through showKBase, showLBase and showTBase.
 * Since the three share one type, only the method called tells them apart. Errors arrive as text
 * through onError.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;

public abstract interface MerchantsView
{
  public abstract void hideLoading();
  
  public abstract void onError(String paramString);
  
  public abstract void showKBase(BaseModel paramBaseModel);
  
  public abstract void showLBase(BaseModel paramBaseModel);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMerchants(MerchantsBean paramMerchantsBean);
  
  public abstract void showTBase(BaseModel paramBaseModel);
}
