/*
 * Wires RealnameinformationActivity's text views, update button and title bar for ButterKnife. The
 * constructor finds each required view by id and stores it in the activity's public fields, and
 * clicks on the button go through a debouncing listener to onViewClicked. unbind clears every
 * field, detaches the listener, and throws if it is called twice.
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

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class RealnameinformationActivity_ViewBinding implements Unbinder {
  public RealnameinformationActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  public View btnUpatecardView;

  @UiThread
  public RealnameinformationActivity_ViewBinding(final RealnameinformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The description names both the field and the method, so a missing view produces an error
    // message that covers both uses.
    view = Utils.findRequiredView(source, R.id.btn_upatecard, "field 'btn_upatecard' and method 'onViewClicked'");
    target.btn_upatecard = Utils.castView(view, R.id.btn_upatecard, "field 'btn_upatecard'", LinearLayout.class);
    btnUpatecardView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so UpdateVerifiedActivity
    // is not started twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title bar is bound after the button; the binding order does not affect the result
    // because each lookup is independent.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameinformationActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_name = null;
    target.edt_card_num = null;
    target.time = null;
    target.btn_upatecard = null;
    target.titlebarView = null;

    // Detaches the listener before the reference is dropped, so the button no longer calls back
    // into the unbound activity.
    btnUpatecardView.setOnClickListener(null);
    btnUpatecardView = null;
  }
}
