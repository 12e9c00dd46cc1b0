/*
 * Binds the refresh layout, the list and the empty view of an EarningsFragment by id. Clicks on
 * the eye icon, the three range tabs and the screen button go to its onClick. The constructor
 * finds each required view and keeps the clickable ones in fields of its own. unbind uses those
 * fields to remove the listeners, clears the fragment's fields, and may run only once.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;

public class EarningsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  public EarningsFragment target;

  /**
   * These five views are kept only so that unbind can remove their listeners.
   */
  public View amountToggleClickView;

  public View rangeTab1ClickView;

  public View rangeTab2ClickView;

  public View rangeTab3ClickView;

  public View screenClickView;

  @UiThread
  public EarningsFragment_ViewBinding(final EarningsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when source lacks the id. The quoted
    // text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    amountToggleClickView = Utils.findRequiredView(source, R.id.img_eyes, "method 'onClick'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, and passes the rest to onClick.
    amountToggleClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rangeTab1ClickView = Utils.findRequiredView(source, R.id.zuotian, "method 'onClick'");
    rangeTab1ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rangeTab2ClickView = Utils.findRequiredView(source, R.id.zenxuan, "method 'onClick'");
    rangeTab2ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rangeTab3ClickView = Utils.findRequiredView(source, R.id.zhinuan, "method 'onClick'");
    rangeTab3ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    screenClickView = Utils.findRequiredView(source, R.id.tv_screen, "method 'onClick'");
    screenClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsFragment target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // fragment.
    amountToggleClickView.setOnClickListener(null);
    amountToggleClickView = null;
    rangeTab1ClickView.setOnClickListener(null);
    rangeTab1ClickView = null;
    rangeTab2ClickView.setOnClickListener(null);
    rangeTab2ClickView = null;
    rangeTab3ClickView.setOnClickListener(null);
    rangeTab3ClickView = null;
    screenClickView.setOnClickListener(null);
    screenClickView = null;
  }
}
