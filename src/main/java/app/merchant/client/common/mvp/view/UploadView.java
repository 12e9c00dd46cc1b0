/*
 * Upload contract that receives an UploadImageBean and a DataModel through separate callbacks,
 * plus a failure message and the loading pair around the request.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

public abstract interface UploadView
{
  public abstract void hideLoading();
  
  public abstract void showDataModel(DataModel paramDataModel);
  
  public abstract void showFailure(String paramString);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showUploadBean(UploadImageBean paramUploadImageBean);
}
