/*
 * Finds the nine tab views of a main screen inside a root view and assigns them to an activity's
 * fields, then clears those fields on unbind. The constructor runs on the UI thread once the
 * layout holding these ids exists, and unbind is called once afterwards to release the references.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and null afterwards marks the bindings as cleared.
   */
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from
    // source or the view has another type.
    target.iv_tab_one = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'iv_tab_one'", ImageView.class);
    target.iv_tab_three = Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'iv_tab_three'", ImageView.class);
    target.iv_tab_five = Utils.findRequiredViewAsType(source, R.id.iv_tab_five, "field 'iv_tab_five'", ImageView.class);
    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
    target.tv_tab_five = Utils.findRequiredViewAsType(source, R.id.tv_tab_five, "field 'tv_tab_five'", TextView.class);
    target.ll_tab_one = Utils.findRequiredViewAsType(source, R.id.ll_tab_one, "field 'll_tab_one'", LinearLayout.class);
    target.ll_tab_three = Utils.findRequiredViewAsType(source, R.id.ll_tab_three, "field 'll_tab_three'", LinearLayout.class);
    target.ll_tab_five = Utils.findRequiredViewAsType(source, R.id.ll_tab_five, "field 'll_tab_five'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of its tab views.
    target.iv_tab_one = null;
    target.iv_tab_three = null;
    target.iv_tab_five = null;
    target.tv_tab_one = null;
    target.tv_tab_three = null;
    target.tv_tab_five = null;
    target.ll_tab_one = null;
    target.ll_tab_three = null;
    target.ll_tab_five = null;
  }
}
