/*
 * Screen contract that takes both a BasicDataBean and a DataModel, with loading, coded errors,
 * plain errors and messages as separate callbacks.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;

public abstract interface MerchantDataView
{
  public abstract void hideLoading();
  
  public abstract void showBasicData(BasicDataBean paramBasicDataBean);
  
  /**
   * The int code travels with the message, so the view can react to specific codes.
   */
  public abstract void showCodeError(int paramInt, String paramString);
  
  public abstract void showDataModel(DataModel paramDataModel);
  
  public abstract void showError(String paramString);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMessage(String paramString);
}
