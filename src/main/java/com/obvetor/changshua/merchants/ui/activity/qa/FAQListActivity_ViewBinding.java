/*
 * Looks up the four views FAQListActivity needs from a root view and stores them in its fields.
 * findRequiredViewAsType fails, naming the field, if an id is missing or has the wrong type.
 * unbind nulls those fields and drops the target.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;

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

public class FAQListActivity_ViewBinding implements Unbinder {
  public FAQListActivity target;

  @UiThread
  public FAQListActivity_ViewBinding(FAQListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQListActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.titlebarView = null;
    target.noDataLin = null;
  }
}
