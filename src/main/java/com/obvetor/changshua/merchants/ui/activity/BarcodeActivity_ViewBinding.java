/*
 * Binds BarcodeActivity's back arrow from the given root into back_btn_left and nulls the field on
 * unbind. A missing or wrongly typed view makes the lookup throw.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;

public class BarcodeActivity_ViewBinding implements Unbinder {
  public BarcodeActivity target;

  @UiThread
  public BarcodeActivity_ViewBinding(BarcodeActivity target, View source) {
    this.target = target;

    target.back_btn_left = Utils.findRequiredViewAsType(source, R.id.back_btn_left, "field 'back_btn_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodeActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn_left = null;
  }
}
