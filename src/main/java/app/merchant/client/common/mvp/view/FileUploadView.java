/*
 * Upload screen callbacks for a GUploadModel result and a raw ResponseData. There are two separate
 * message channels, showMessage and showMessageN, plus the loading pair used around the upload.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.ResponseData;

public abstract interface FileUploadView
{
  public abstract void hideLoading();
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMessage(String paramString);
  
  public abstract void showMessageN(String paramString);
  
  public abstract void showResponse(ResponseData paramResponseData);
  
  public abstract void showUploadModel(GUploadModel paramGUploadModel);
}
