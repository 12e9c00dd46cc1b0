/*
 * Looks up the title bar, tab strip and ViewPager by id within a given root view, casts each to
 * its type and stores it in the matching TorredorActivity field. Unbind clears those three fields
 * and drops the target.
 */
package com.obvetor.changshua.merchants.ui.activity.torredor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TorredorActivity_ViewBinding implements Unbinder {
  public TorredorActivity target;

  @UiThread
  public TorredorActivity_ViewBinding(TorredorActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails here rather than leaving
    // a null field.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorredorActivity target = this.target;
    // A second unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mytab = null;
    target.viewpager = null;
  }
}
