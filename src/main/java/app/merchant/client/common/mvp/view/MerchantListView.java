/*
 * List screen callbacks that take a MerchantsBean, a message string, and show or hide loading.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;

public abstract interface MerchantListView
{
  public abstract void hideLoading();
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMerchants(MerchantsBean paramMerchantsBean);
  
  public abstract void showMessage(String paramString);
}
