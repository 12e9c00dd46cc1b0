/*
 * Binds LoginActivity's views from a root view and sends their clicks to its onViewClicked. The
 * constructor looks up each required view by id, assigns the typed ones to the activity's fields,
 * and attaches a debouncing click listener to six of them. Those six views are also kept in this
 * object's own fields. unbind reverses the work: it clears the activity's five view fields and
 * removes every listener, and it may run only once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.login;

import com.obvetor.changshua.merchants.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; a null value means this binding has already
   * been undone.
   */
  public LoginActivity target;

  /**
   * Clickable views are stored here apart from the activity's fields because three of them
   * (forget_password, zhimazhifu, register) have no activity field but still need their listeners
   * removed in unbind.
   */
  public View loginPassTypeView;

  public View rememberPasswordIconView;

  public View loginView;

  public View forgetPasswordView;

  public View accountStatusView;

  public View registerView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is of another class, so a layout change shows up at bind time rather than as a later
    // null.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.login_pass_type, "field 'loginPassType' and method 'onViewClicked'");
    target.loginPassType = Utils.castView(view, R.id.login_pass_type, "field 'loginPassType'", ImageView.class);
    loginPassTypeView = view;
    // Every listener forwards to the same onViewClicked, which must branch on the view id; the
    // debouncing base class collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_password_icon, "field 'rememberPasswordIcon' and method 'onViewClicked'");
    target.rememberPasswordIcon = Utils.castView(view, R.id.remember_password_icon, "field 'rememberPasswordIcon'", ImageView.class);
    rememberPasswordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No activity field exists for this view; only its click is bound.
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhimazhifu, "method 'onViewClicked'");
    accountStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginPass = null;
    target.loginPassType = null;
    target.rememberPasswordIcon = null;
    target.login = null;

    // Each anonymous listener holds target, so removing the listeners lets the activity be
    // released along with its views.
    loginPassTypeView.setOnClickListener(null);
    loginPassTypeView = null;
    rememberPasswordIconView.setOnClickListener(null);
    rememberPasswordIconView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    accountStatusView.setOnClickListener(null);
    accountStatusView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
