/*
 * Screen contract for showing a BasicDataBean, with a loading call that takes a message and a
 * separate error-text callback.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;

public abstract interface BasicInfoView
{
  public abstract void hideLoading();
  
  public abstract void showBasicData(BasicDataBean paramBasicDataBean);
  
  public abstract void showError(String paramString);
  
  public abstract void showLoading(String paramString);
}
