/*
 * Attaches the eleven view fields of TerminalActivity to the inflated layout and releases them.
 * The constructor looks up each ID in source and casts the view to its field's type. No click
 * listeners are set, so unbind only has to null the fields.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TerminalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that value to reject a second call.
   */
  public TerminalActivity target;

  @UiThread
  public TerminalActivity_ViewBinding(TerminalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the requested class. A layout
    // missing any of these views therefore fails at bind time rather than when the view is first
    // used.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.sn_image = Utils.findRequiredViewAsType(source, R.id.sn_image, "field 'sn_image'", ImageView.class);
    target.sn_name = Utils.findRequiredViewAsType(source, R.id.sn_name, "field 'sn_name'", TextView.class);
    target.machine_type = Utils.findRequiredViewAsType(source, R.id.machine_type, "field 'machine_type'", TextView.class);
    target.machine_model = Utils.findRequiredViewAsType(source, R.id.machine_model, "field 'machine_model'", TextView.class);
    target.machine_code = Utils.findRequiredViewAsType(source, R.id.machine_code, "field 'machine_code'", TextView.class);
    target.machine_terminal_no = Utils.findRequiredViewAsType(source, R.id.machine_terminal_no, "field 'machine_terminal_no'", TextView.class);
    target.machine_traffic_no = Utils.findRequiredViewAsType(source, R.id.machine_traffic_no, "field 'machine_traffic_no'", TextView.class);
    target.machine_time = Utils.findRequiredViewAsType(source, R.id.machine_time, "field 'machine_time'", TextView.class);
    target.machine_Type = Utils.findRequiredViewAsType(source, R.id.machine_Type, "field 'machine_Type'", TextView.class);
    target.machine_tusnCode = Utils.findRequiredViewAsType(source, R.id.machine_tusnCode, "field 'machine_tusnCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalActivity target = this.target;
    // Fails fast on a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.sn_image = null;
    target.sn_name = null;
    target.machine_type = null;
    target.machine_model = null;
    target.machine_code = null;
    target.machine_terminal_no = null;
    target.machine_traffic_no = null;
    target.machine_time = null;
    target.machine_Type = null;
    target.machine_tusnCode = null;
  }
}
