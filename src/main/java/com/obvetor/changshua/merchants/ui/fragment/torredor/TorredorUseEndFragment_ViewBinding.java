/*
 * Binds the refresh layout, the list and the empty-state layout of a TorredorUseEndFragment by
 * resource id, and clears those fields again in unbind. Each lookup throws if the id is missing or
 * the view has the wrong type, and a second unbind throws because the target reference is already
 * null.
 */
package com.obvetor.changshua.merchants.ui.fragment.torredor;

import com.obvetor.changshua.merchants.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TorredorUseEndFragment_ViewBinding implements Unbinder {
  public TorredorUseEndFragment target;

  @UiThread
  public TorredorUseEndFragment_ViewBinding(TorredorUseEndFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorredorUseEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
