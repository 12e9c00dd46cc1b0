/*
 * Binds the expired-coupon fragment's refresh layout, list and empty-state layout by resource id
 * in the constructor, and nulls them in unbind. A missing id or wrong view type throws during
 * binding, and unbind throws on a second call because it clears the target reference before the
 * fields.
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

public class TorredorUseExpiredFragment_ViewBinding implements Unbinder {
  public TorredorUseExpiredFragment target;

  @UiThread
  public TorredorUseExpiredFragment_ViewBinding(TorredorUseExpiredFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorredorUseExpiredFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
