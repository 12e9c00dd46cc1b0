/*
 * Contract that takes a GTranPageModel and a GUserInfo through separate callbacks, so each result
 * can reach the view on its own. onEarningsDone carries no data.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.earning.GTranPageModel;
import com.obvetor.changshua.merchants.model.login.GUserInfo;

public abstract interface EarningView
{
  public abstract void hideLoading();
  
  public abstract void onEarningsDone();
  
  public abstract void showLoading(String paramString);
  
  public abstract void showTranPage(GTranPageModel paramGTranPageModel);
  
  public abstract void showUserInfo(GUserInfo paramGUserInfo);
}
