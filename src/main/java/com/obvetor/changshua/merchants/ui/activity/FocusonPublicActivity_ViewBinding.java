/*
 * Binder for the follow screen. It stores the title bar and copy row in the activity's fields and
 * sends debounced clicks on the row to onViewClicked. unbind clears those fields and the row's
 * listener, and it may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class FocusonPublicActivity_ViewBinding implements Unbinder {
  public FocusonPublicActivity target;

  public View lyCopyView;

  @UiThread
  public FocusonPublicActivity_ViewBinding(final FocusonPublicActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.ly_copy, "field 'ly_copy' and method 'onViewClicked'");
    target.ly_copy = Utils.castView(view, R.id.ly_copy, "field 'ly_copy'", LinearLayout.class);
    lyCopyView = view;
    // A rapid second tap is dropped, so one burst of taps copies and tries the launch only once.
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
    FocusonPublicActivity target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.ly_copy = null;

    lyCopyView.setOnClickListener(null);
    lyCopyView = null;
  }
}
