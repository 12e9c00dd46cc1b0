/*
 * Connects RegisterActivity's layout to its fields and click handler. The constructor resolves
 * nine views by id and stores each on the activity. For get_sms, register_pass_type,
 * register_remember_password_icon and register it also installs a debouncing listener that calls
 * onViewClicked, and it keeps those four views here. unbind nulls all nine activity fields,
 * detaches the four listeners, and throws if it is called again.
 */
package com.obvetor.changshua.merchants.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it also serves as the flag that the
   * binding has been undone.
   */
  public RegisterActivity target;

  /**
   * Only views that carry listeners are kept here; agreement and titlebarView get no listener in
   * this class.
   */
  public View getSmsView;

  public View registerPassTypeView;

  public View registerRememberPasswordIconView;

  public View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes binding fail at once, with a message naming
    // the field.
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerPass = Utils.findRequiredViewAsType(source, R.id.register_pass, "field 'registerPass'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    // The view is fetched once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.get_sms, "field 'getSms' and method 'onViewClicked'");
    target.getSms = Utils.castView(view, R.id.get_sms, "field 'getSms'", TextView.class);
    getSmsView = view;
    // Rapid repeat taps are debounced, and the handler chooses its branch by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_pass_type, "field 'registerPassType' and method 'onViewClicked'");
    target.registerPassType = Utils.castView(view, R.id.register_pass_type, "field 'registerPassType'", ImageView.class);
    registerPassTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_remember_password_icon, "field 'registerRememberPasswordIcon' and method 'onViewClicked'");
    target.registerRememberPasswordIcon = Utils.castView(view, R.id.register_remember_password_icon, "field 'registerRememberPasswordIcon'", ImageView.class);
    registerRememberPasswordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is set on agreement; its taps are handled by the spans that
    // RegisterActivity.initView sets up.
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity wires titlebarView's clicks itself in initView.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhone = null;
    target.registerPass = null;
    target.smsCode = null;
    target.getSms = null;
    target.registerPassType = null;
    target.registerRememberPasswordIcon = null;
    target.agreement = null;
    target.register = null;
    target.titlebarView = null;

    // The listeners hold target, so detaching them ends their hold on the activity.
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    registerPassTypeView.setOnClickListener(null);
    registerPassTypeView = null;
    registerRememberPasswordIconView.setOnClickListener(null);
    registerRememberPasswordIconView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
