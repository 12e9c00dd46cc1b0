/*
 * ButterKnife binding for WithdrawalHistoryDetailsActivity: the constructor resolves the seven
 * views by id in the inflated root view and stores them in the activity's public fields. unbind
 * nulls those fields and drops its reference to the activity, and it can succeed only once.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class WithdrawalHistoryDetailsActivity_ViewBinding implements Unbinder {
  public WithdrawalHistoryDetailsActivity target;

  @UiThread
  public WithdrawalHistoryDetailsActivity_ViewBinding(WithdrawalHistoryDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws at once, instead of
    // leaving a null field for initView to use.
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.handlingFee = Utils.findRequiredViewAsType(source, R.id.handlingFee, "field 'handlingFee'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is cleared first, so only the first call
    // gets past the check; any later call finds null and throws.
    WithdrawalHistoryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds these views after unbinding.
    target.order = null;
    target.status = null;
    target.time = null;
    target.amount = null;
    target.account = null;
    target.handlingFee = null;
    target.titlebarView = null;
  }
}
