/*
 * Binds CardManageFragment's annotated fields and click handler to views found under the given
 * root. The constructor looks up each required view by id and puts it into the matching fragment
 * field. It sends the four clickable views to target.OnClick through ButterKnife's debouncing
 * listener and keeps each one so unbind can detach it later. unbind clears the fragment's fields
 * and the listeners, and it may run only once.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import com.obvetor.changshua.merchants.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardManageFragment_ViewBinding implements Unbinder {
  public CardManageFragment target;

  public View looktan1View;

  public View systemBankAbleView;

  public View clMergeYesView;

  public View looktanView;

  @UiThread
  public CardManageFragment_ViewBinding(final CardManageFragment target, View source) {
    this.target = target;

    View view;
    target.ly_automaticNo = Utils.findRequiredViewAsType(source, R.id.ly_automatic_no, "field 'ly_automaticNo'", LinearLayout.class);
    target.rl_automaticYes = Utils.findRequiredViewAsType(source, R.id.rl_automatic_yes, "field 'rl_automaticYes'", RelativeLayout.class);
    target.ly_mergeNo = Utils.findRequiredViewAsType(source, R.id.ly_merge_no, "field 'ly_mergeNo'", LinearLayout.class);
    target.rl_mergeYes = Utils.findRequiredViewAsType(source, R.id.rl_merge_yes, "field 'rl_mergeYes'", RelativeLayout.class);
    // This view is both a bound field and a click source, so it is looked up once and then cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.ly_looktan_1, "field 'ly_looktan_1' and method 'OnClick'");
    target.ly_looktan_1 = Utils.castView(view, R.id.ly_looktan_1, "field 'ly_looktan_1'", LinearLayout.class);
    looktan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These three views only take clicks, so this binder is the only place that keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.system_bank_able, "method 'OnClick'");
    systemBankAbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_merge_yes, "method 'OnClick'");
    clMergeYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.looktan, "method 'OnClick'");
    looktanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardManageFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_automaticNo = null;
    target.rl_automaticYes = null;
    target.ly_mergeNo = null;
    target.rl_mergeYes = null;
    target.ly_looktan_1 = null;

    // Removing the listeners means the views no longer hold callbacks that reach the fragment.
    looktan1View.setOnClickListener(null);
    looktan1View = null;
    systemBankAbleView.setOnClickListener(null);
    systemBankAbleView = null;
    clMergeYesView.setOnClickListener(null);
    clMergeYesView = null;
    looktanView.setOnClickListener(null);
    looktanView = null;
  }
}
