/*
 * Binds the title bar, refresh layout, RecyclerView and empty-state layout of
 * TorredorOrderActivity by id from a root view into the activity's fields. On unbind it clears
 * those four fields and drops the target.
 */
package com.obvetor.changshua.merchants.ui.activity.torredor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TorredorOrderActivity_ViewBinding implements Unbinder {
  public TorredorOrderActivity target;

  @UiThread
  public TorredorOrderActivity_ViewBinding(TorredorOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required and cast to the field's type, so a missing id or a wrong view type
    // fails at bind time instead of later.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorredorOrderActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
