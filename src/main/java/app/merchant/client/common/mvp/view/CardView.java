/*
 * Screen callbacks for showing a CardBean, plus loading text and a general message string.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.pojo.CardBean;

public abstract interface CardView
{
  public abstract void hideLoading();
  
  public abstract void showCard(CardBean paramCardBean);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMessage(String paramString);
}
