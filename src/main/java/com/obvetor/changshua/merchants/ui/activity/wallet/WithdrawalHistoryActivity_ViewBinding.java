/*
 * ButterKnife binding for WithdrawalHistoryActivity: the constructor finds the title bar, refresh
 * layout, list and empty placeholder in the given root view and stores them in the activity's
 * public fields, and unbind clears them again. It has to run after the layout is inflated, since
 * every lookup is required.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class WithdrawalHistoryActivity_ViewBinding implements Unbinder {
  public WithdrawalHistoryActivity target;

  @UiThread
  public WithdrawalHistoryActivity_ViewBinding(WithdrawalHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type, so a
    // layout change shows up here at bind time.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalHistoryActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
