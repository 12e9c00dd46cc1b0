/*
 * Implemented by the screen that UnfreezeListPresenter drives. It gets loading text, each page as
 * a GUnFreezeListModel, and error messages.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;

public abstract interface UnfreezeListView
{
  public abstract void hideLoading();
  
  public abstract void showError(String paramString);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showUnfreezeList(GUnFreezeListModel paramGUnFreezeListModel);
}
