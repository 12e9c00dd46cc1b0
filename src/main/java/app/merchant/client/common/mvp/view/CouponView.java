/*
 * Receives coupon data in either of two model types, GTorredorModel or GTorredorModel2, each
 * through its own callback, plus a message and hideLoading.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel2;

public abstract interface CouponView
{
  public abstract void hideLoading();
  
  public abstract void showCoupons(GTorredorModel paramGTorredorModel);
  
  public abstract void showCoupons2(GTorredorModel2 paramGTorredorModel2);
  
  public abstract void showMessage(String paramString);
}
