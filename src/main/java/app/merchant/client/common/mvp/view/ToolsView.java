/*
 * Callbacks that show a ToolsBean or a message string, and show or hide loading.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.pojo.ToolsBean;

public abstract interface ToolsView
{
  public abstract void hideLoading();
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMessage(String paramString);
  
  public abstract void showTools(ToolsBean paramToolsBean);
}
