/*
 * Connects the four view fields of RegistrationAgreementActivity to the views of an inflated
 * layout and later clears them again. The constructor has to run before the activity touches those
 * fields, and unbind may be called only once.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class RegistrationAgreementActivity_ViewBinding implements Unbinder {
  public RegistrationAgreementActivity target;

  @UiThread
  public RegistrationAgreementActivity_ViewBinding(RegistrationAgreementActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ly_btn = Utils.findRequiredViewAsType(source, R.id.ly_btn, "field 'ly_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationAgreementActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.progressBar1 = null;
    target.webview = null;
    target.ly_btn = null;
  }
}
