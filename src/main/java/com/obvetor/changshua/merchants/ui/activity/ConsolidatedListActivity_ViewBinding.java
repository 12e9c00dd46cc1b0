/*
 * ButterKnife view binding for ConsolidatedListActivity. The constructor looks up each required
 * view by id in the given root view and assigns it to the activity's public field. unbind clears
 * those fields again. A binding can be released only once, and after that it holds no reference to
 * the activity.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ConsolidatedListActivity_ViewBinding implements Unbinder {
  public ConsolidatedListActivity target;

  /**
   * Each lookup fails immediately if a view is missing or of another type, so a layout change
   * shows up as an error at binding time rather than as a later null.
   */
  @UiThread
  public ConsolidatedListActivity_ViewBinding(ConsolidatedListActivity target, View source) {
    this.target = target;

    target.ly_all = Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'ly_all'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CheckBox.class);
    target.sumAmount = Utils.findRequiredViewAsType(source, R.id.sumAmount, "field 'sumAmount'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", LinearLayout.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.monery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'", IconFontTextView.class);
    target.numberMonery = Utils.findRequiredViewAsType(source, R.id.numberMonery, "field 'numberMonery'", IconFontTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsolidatedListActivity target = this.target;
    // A second unbind throws, so a double release shows up as an error instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before the view fields are cleared, so this binding
    // no longer keeps the activity.
    this.target = null;

    target.ly_all = null;
    target.iv_img = null;
    target.sumAmount = null;
    target.number = null;
    target.submit = null;
    target.titlebarView = null;
    target.monery = null;
    target.numberMonery = null;
    target.refreshLayout = null;
    target.noDataLin = null;
    target.mRecyclerView = null;
    target.rl_bottom = null;
  }
}
