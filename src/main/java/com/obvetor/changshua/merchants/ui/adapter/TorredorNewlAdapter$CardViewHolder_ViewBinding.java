/*
 * Butter Knife view binding for the card-row holder. The constructor looks up each view in the
 * inflated row by id and stores it in the holder's public fields. unbind() nulls the same fields
 * and can run only once per binding.
 */
package com.obvetor.changshua.merchants.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;

public class TorredorNewlAdapter$CardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs. After that it is null, which is how a second
   * unbind() call is detected.
   */
  public TorredorNewlAdapter.CardViewHolder target;

  @UiThread
  public TorredorNewlAdapter$CardViewHolder_ViewBinding(TorredorNewlAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or has a different view type.
    // The quoted field name only labels that failure message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.coupno_card_recycler, "field 'recycler'", RecyclerView.class);
    target.orderOfDeduction = Utils.findRequiredViewAsType(source, R.id.coupno_card_orderOfDeduction, "field 'orderOfDeduction'", TextView.class);
    target.cardBottomTv = Utils.findRequiredViewAsType(source, R.id.coupno_card_cardBottomTv, "field 'cardBottomTv'", TextView.class);
    target.cardBottomImg = Utils.findRequiredViewAsType(source, R.id.coupno_card_cardBottomImg, "field 'cardBottomImg'", ImageView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.coupno_card_cardNum, "field 'cardNum'", TextView.class);
    target.cardBottomView = Utils.findRequiredViewAsType(source, R.id.coupno_card_cardBottomView, "field 'cardBottomView'", LinearLayout.class);
    target.rootViewCard = Utils.findRequiredViewAsType(source, R.id.coupno_card_rootViewCard, "field 'rootViewCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorredorNewlAdapter.CardViewHolder target = this.target;
    // A second unbind() on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above catches any
    // repeat call.
    this.target = null;

    target.recycler = null;
    target.orderOfDeduction = null;
    target.cardBottomTv = null;
    target.cardBottomImg = null;
    target.cardNum = null;
    target.cardBottomView = null;
    target.rootViewCard = null;
  }
}
