/*
 * Screen callbacks for a GTorredorDetailsModel and a message string. hideLoading has no
 * showLoading counterpart in this interface.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.torredor.GTorredorDetailsModel;

public abstract interface CouponDetailsView
{
  public abstract void hideLoading();
  
  public abstract void showCouponDetails(GTorredorDetailsModel paramGTorredorDetailsModel);
  
  public abstract void showMessage(String paramString);
}
