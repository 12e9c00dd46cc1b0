/*
 * Contract that takes bound status, a coupon count, a Boolean flag, an upload result and version
 * info. Four results have their own error callbacks: showBoundError, showCouponNumError,
 * showUploadError and showVersionError. This lets one failing request be reported without touching
 * the others. onComplete carries no data.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.torredor.GCopunosNumModel;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

public abstract interface MerchantInfoView
{
  public abstract void hideLoading();

  public abstract void onComplete();

  public abstract void showBound(BoundBean paramGBoundModel);
  
  public abstract void showCopunosNum(GCopunosNumModel paramGCopunosNumModel);
  
  public abstract void showFlag(Boolean paramBoolean);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showBoundError(String paramString);
  
  public abstract void showCouponNumError(String paramString);
  
  public abstract void showMessage(String paramString);
  
  public abstract void showUploadError(String paramString);
  
  public abstract void showVersionError(String paramString);
  
  public abstract void showUploadModel(GUploadModel paramGUploadModel);
  
  public abstract void showVersion(GVerson paramGVerson);
}
