/*
 * ButterKnife view binding for ConsolidatedRecordListActivity. It finds the title bar, empty view,
 * refresh layout and list by id in the root view and assigns them to the activity's fields. unbind
 * clears them and may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity;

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

public class ConsolidatedRecordListActivity_ViewBinding implements Unbinder {
  public ConsolidatedRecordListActivity target;

  @UiThread
  public ConsolidatedRecordListActivity_ViewBinding(ConsolidatedRecordListActivity target,
      View source) {
    // Every lookup is required, so a missing or mistyped view fails here and never reaches
    // initView.
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsolidatedRecordListActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.noDataLin = null;
    target.refreshLayout = null;
    target.recycler = null;
  }
}
