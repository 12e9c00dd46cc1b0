/*
 * Upload callbacks with onUploadStart and onUploadDone, which carry no data, plus loading text and
 * messages. Two UploadImageBean entry points, showUploadImageZ and showUploadedImage, are told
 * apart only by which one is called.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

public abstract interface PhotoUploadView
{
  public abstract void hideLoading();
  
  public abstract void onUploadDone();
  
  public abstract void onUploadStart();
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMessage(String paramString);
  
  public abstract void showUploadImageZ(UploadImageBean paramUploadImageBean);
  
  public abstract void showUploadedImage(UploadImageBean paramUploadImageBean);
}
