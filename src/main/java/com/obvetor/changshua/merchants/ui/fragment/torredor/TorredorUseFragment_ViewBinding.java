/*
 * Connects the fragment's three annotated view fields to views found by id in the inflated layout,
 * and clears those fields again on unbind.
 */
package com.obvetor.changshua.merchants.ui.fragment.torredor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;

public class TorredorUseFragment_ViewBinding implements Unbinder {
  public TorredorUseFragment target;

  @UiThread
  public TorredorUseFragment_ViewBinding(TorredorUseFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorredorUseFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these views after unbind, as the fields are now null.
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
