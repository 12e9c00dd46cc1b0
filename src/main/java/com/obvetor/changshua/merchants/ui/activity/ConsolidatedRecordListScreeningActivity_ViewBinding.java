/*
 * Butterknife-style view binder for the filter screen. The constructor looks up each annotated
 * view in the source layout and stores it in the activity's public fields. It wires the date
 * label, reset and submit views to the activity's single onClick method. The three clickable views
 * are kept in fields of their own so unbind can detach their listeners after the activity's fields
 * are cleared.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ConsolidatedRecordListScreeningActivity_ViewBinding implements Unbinder {
  public ConsolidatedRecordListScreeningActivity target;

  /**
   * This keeps the clickable views apart from the target's fields, because unbind nulls the
   * target's fields before it removes these listeners.
   */
  public View transactionHourView;

  public View resetView;

  public View submitView;

  @UiThread
  public ConsolidatedRecordListScreeningActivity_ViewBinding(
      final ConsolidatedRecordListScreeningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text only names the field in that error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.transaction_hour, "field 'transactionHour' and method 'onClick'");
    target.transactionHour = Utils.castView(view, R.id.transaction_hour, "field 'transactionHour'", TextView.class);
    transactionHourView = view;
    // DebouncingOnClickListener drops a click that comes right after another, which keeps a double
    // tap from opening two dialogs or finishing twice. All three views send their clicks to the
    // same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", CheckBox.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", CheckBox.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", CheckBox.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", LinearLayout.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", LinearLayout.class);
    submitView = view;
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
    ConsolidatedRecordListScreeningActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.transactionHour = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.reset = null;
    target.submit = null;

    // Removing the listeners stops the inner classes, which capture the activity, from keeping it
    // reachable from the views.
    transactionHourView.setOnClickListener(null);
    transactionHourView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
