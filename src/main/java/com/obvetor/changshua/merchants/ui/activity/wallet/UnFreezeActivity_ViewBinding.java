/*
 * Binds UnFreezeActivity's views. The constructor looks up each id in the inflated source, checks
 * its type, and stores it in the activity's public fields. It also routes receive clicks through a
 * debouncing listener to target.onClick. unbind reverses all of this once and throws on a second
 * call, so the constructor must run after the layout exists and unbind only once.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.wave.MultiWaveHeader;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UnFreezeActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already released.
   */
  public UnFreezeActivity target;

  /**
   * Holds the receive view separately so unbind can detach its listener after target.receive has
   * been nulled.
   */
  public View view2131231490;

  @UiThread
  public UnFreezeActivity_ViewBinding(final UnFreezeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.unfreeze_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.waveHeader = Utils.findRequiredViewAsType(source, R.id.waveHeader, "field 'waveHeader'", MultiWaveHeader.class);
    target.progressMax = Utils.findRequiredViewAsType(source, R.id.progressMax, "field 'progressMax'", ImageView.class);
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.activityImg, "field 'activityImg'", ImageView.class);
    target.activityTv = Utils.findRequiredViewAsType(source, R.id.activityTv, "field 'activityTv'", TextView.class);
    target.cumulativeMonery = Utils.findRequiredViewAsType(source, R.id.cumulativeMonery, "field 'cumulativeMonery'", TextView.class);
    target.envelopeMonery = Utils.findRequiredViewAsType(source, R.id.envelopeMonery, "field 'envelopeMonery'", TextView.class);
    target.cumulativeMoneryTv = Utils.findRequiredViewAsType(source, R.id.cumulativeMoneryTv, "field 'cumulativeMoneryTv'", TextView.class);
    target.envelopeMoneryTv = Utils.findRequiredViewAsType(source, R.id.envelopeMoneryTv, "field 'envelopeMoneryTv'", TextView.class);
    target.envelopeMoneryTv2 = Utils.findRequiredViewAsType(source, R.id.envelopeMoneryTv2, "field 'envelopeMoneryTv2'", TextView.class);
    target.cumulativeTransactionsTotal = Utils.findRequiredViewAsType(source, R.id.cumulativeTransactionsTotal, "field 'cumulativeTransactionsTotal'", TextView.class);
    target.cumulativeTransactionsTotalType = Utils.findRequiredViewAsType(source, R.id.cumulativeTransactionsTotalType, "field 'cumulativeTransactionsTotalType'", TextView.class);
    target.deadlineTime = Utils.findRequiredViewAsType(source, R.id.deadlineTime, "field 'deadlineTime'", TextView.class);
    // The receive view is fetched as a plain View because it serves both the field and the click
    // method. It is then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.receive, "field 'receive' and method 'onClick'");
    target.receive = Utils.castView(view, R.id.receive, "field 'receive'", TextView.class);
    view2131231490 = view;
    // The debouncing listener drops a repeat click that arrives before its reset. The anonymous
    // listener captures target, so it keeps the activity reachable until unbind clears it.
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
    UnFreezeActivity target = this.target;
    // Target is read and nulled first, so a second unbind fails fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.waveHeader = null;
    target.progressMax = null;
    target.activityImg = null;
    target.activityTv = null;
    target.cumulativeMonery = null;
    target.envelopeMonery = null;
    target.cumulativeMoneryTv = null;
    target.envelopeMoneryTv = null;
    target.envelopeMoneryTv2 = null;
    target.cumulativeTransactionsTotal = null;
    target.cumulativeTransactionsTotalType = null;
    target.deadlineTime = null;
    target.receive = null;

    // Removing the listener drops the view's reference to the captured activity.
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
  }
}
