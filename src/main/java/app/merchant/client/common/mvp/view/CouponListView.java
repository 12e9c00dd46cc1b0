/*
 * Coupon list contract that shows a GTorredorModel, a raw ResponseData or a message. It exposes
 * both loading calls, so a presenter can bracket each request.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;

public abstract interface CouponListView
{
  public abstract void hideLoading();
  
  public abstract void showCoupons(GTorredorModel paramGTorredorModel);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMessage(String paramString);
  
  public abstract void showResponse(ResponseData paramResponseData);
}
