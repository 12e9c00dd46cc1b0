/*
 * Gives callers the view's Android ProgressBar to drive directly, and shows a progress message.
 */
package app.merchant.client.common.mvp.view;

import android.widget.ProgressBar;

public abstract interface ProgressView
{
  public abstract ProgressBar getProgressBar();
  
  public abstract void showProgressMessage(String paramString);
}
