/*
 * Wires MyDebitCardActivity's views for ButterKnife. The constructor finds each required view in
 * the source view by id, stores it in the activity's public fields and routes clicks on the update
 * button to onViewClicked. unbind reverses this: it clears the fields, removes the click listener,
 * and can run only once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MyDebitCardActivity_ViewBinding implements Unbinder {
  public MyDebitCardActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  public View btnUpatecardView;

  @UiThread
  public MyDebitCardActivity_ViewBinding(final MyDebitCardActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_id = Utils.findRequiredViewAsType(source, R.id.bank_id, "field 'bank_id'", IconFontTextView.class);
    // The description string names both the field and the method, so a missing view produces an
    // error message that points at both of them.
    view = Utils.findRequiredView(source, R.id.btn_upatecard, "field 'btn_upatecard' and method 'onViewClicked'");
    target.btn_upatecard = Utils.castView(view, R.id.btn_upatecard, "field 'btn_upatecard'", LinearLayout.class);
    btnUpatecardView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap opens
    // AddcardActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDebitCardActivity target = this.target;
    // Because target is set to null on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.bank_name = null;
    target.bank_id = null;
    target.btn_upatecard = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a path
    // back to the activity.
    btnUpatecardView.setOnClickListener(null);
    btnUpatecardView = null;
  }
}
