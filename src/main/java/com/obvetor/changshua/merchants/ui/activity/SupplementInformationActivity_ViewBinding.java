/*
 * Connects the view fields and click handling of SupplementInformationActivity to an inflated
 * layout, and undoes the connection on unbind. The constructor looks up each ID in source, casts
 * the view to its field's type and writes it into the activity. For the four clickable IDs it also
 * keeps the view in a field here and attaches a debouncing listener that forwards to the
 * activity's onClick. unbind clears the activity's fields and detaches those listeners, and it may
 * run only once per instance.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class SupplementInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks this binding as already released.
   */
  public SupplementInformationActivity target;

  /**
   * Kept only so unbind can detach the click listeners. R.id.query has no activity field, so
   * queryView is the only reference to that view.
   */
  public View hyView;
  public View bankView;
  public View queryView;
  public View nextView;

  @UiThread
  public SupplementInformationActivity_ViewBinding(final SupplementInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view has another type,
    // and the quoted text names the binding in that error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_merName = Utils.findRequiredViewAsType(source, R.id.tv_merName, "field 'tv_merName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hy, "field 'rl_hy' and method 'onClick'");
    target.rl_hy = Utils.castView(view, R.id.rl_hy, "field 'rl_hy'", RelativeLayout.class);
    hyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the view to the activity's
    // single onClick, which switches on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_professionName = Utils.findRequiredViewAsType(source, R.id.tv_professionName, "field 'tv_professionName'", TextView.class);
    target.tv_pop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'tv_pop'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.tv_cityP = Utils.findRequiredViewAsType(source, R.id.tv_cityP, "field 'tv_cityP'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rl_bank' and method 'onClick'");
    target.rl_bank = Utils.castView(view, R.id.rl_bank, "field 'rl_bank'", RelativeLayout.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach its click listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.query, "method 'onClick'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementInformationActivity target = this.target;
    // A second unbind fails fast here instead of running again on references that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_merName = null;
    target.rl_hy = null;
    target.tv_professionName = null;
    target.tv_pop = null;
    target.tv_card = null;
    target.tv_cityP = null;
    target.rl_bank = null;
    target.tv_bankName = null;
    target.btn_next = null;

    // Listeners are removed because each anonymous listener captures target, so the views would
    // otherwise keep pointing back at the activity.
    hyView.setOnClickListener(null);
    hyView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
