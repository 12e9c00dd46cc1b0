/*
 * Looks up the fragment's three views by id when constructed, throwing if one is missing or has
 * the wrong type, and forwards clicks on the update button to onViewClicked through a debouncing
 * listener. unbind clears those fields and detaches the listener, and it can run only once: a
 * second call throws IllegalStateException because target is already null.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.IconFontTextView;

public class MyDebitCardFragment_ViewBinding implements Unbinder {
  public MyDebitCardFragment target;

  public View btnView;

  @UiThread
  public MyDebitCardFragment_ViewBinding(final MyDebitCardFragment target, View source) {
    this.target = target;

    View view;
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_id = Utils.findRequiredViewAsType(source, R.id.bank_id, "field 'bank_id'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upatecard, "field 'btn_upatecard' and method 'onViewClicked'");
    target.btn_upatecard = Utils.castView(view, R.id.btn_upatecard, "field 'btn_upatecard'", LinearLayout.class);
    // Kept only so that unbind can remove the click listener from the same view.
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDebitCardFragment target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_name = null;
    target.bank_id = null;
    target.btn_upatecard = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
