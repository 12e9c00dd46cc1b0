/*
 * Image upload contract. showUploadResult passes an int alongside the UploadImageBean. Verified
 * data, tips and failures each have their own callback.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;

public abstract interface ImageUploadView
{
  public abstract void hideLoading();
  
  public abstract void showFailure(String paramString);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showModel(DataModel paramDataModel);
  
  /**
   * showSavedData takes the same DataModel type as showModel, so the caller chooses the handling
   * by the method it calls.
   */
  public abstract void showSavedData(DataModel paramDataModel);
  
  public abstract void showTip(String paramString);
  
  public abstract void showUploadResult(UploadImageBean paramUploadImageBean, int paramInt);
  
  public abstract void showVerified(VerifiedBean paramVerifiedBean);
}
