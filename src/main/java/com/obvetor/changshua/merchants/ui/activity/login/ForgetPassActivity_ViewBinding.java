/*
 * Connects ForgetPassActivity's view fields and its click handler to the inflated layout. The
 * constructor finds each required view by id in source, casts it and assigns it to the activity.
 * It also routes clicks on the define, get-SMS and password-eye views to the activity's onClick.
 * unbind clears the activity's fields, detaches the three click listeners and drops its own
 * references, so it can run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  public ForgetPassActivity target;
  /**
   * Kept only so unbind can remove their click listeners.
   */
  public View defineView;
  public View getSmsView;
  public View registerPassTypeView;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, using the quoted field description, if the id is missing or
    // the view has a different type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.define, "field 'define' and method 'onClick'");
    target.define = Utils.castView(view, R.id.define, "field 'define'", TextView.class);
    defineView = view;
    // Repeated taps in quick succession are filtered out before they reach onClick, which then
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_sms, "field 'getSms' and method 'onClick'");
    target.getSms = Utils.castView(view, R.id.get_sms, "field 'getSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_pass_type, "field 'registerPassType' and method 'onClick'");
    target.registerPassType = Utils.castView(view, R.id.register_pass_type, "field 'registerPassType'", ImageView.class);
    registerPassTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.phone = null;
    target.smsCode = null;
    target.pass = null;
    target.define = null;
    target.getSms = null;
    target.registerPassType = null;

    defineView.setOnClickListener(null);
    defineView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    registerPassTypeView.setOnClickListener(null);
    registerPassTypeView = null;
  }
}
