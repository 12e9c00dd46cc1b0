/*
 * The loading pair, a string message callback and onDetailsDone, which carries no data.
 */
package app.merchant.client.common.mvp.view;

public abstract interface DetailsView
{
  public abstract void hideLoading();
  
  public abstract void onDetailsDone();
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMessageY(String paramString);
}
