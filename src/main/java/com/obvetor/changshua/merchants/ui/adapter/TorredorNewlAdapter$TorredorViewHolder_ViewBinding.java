/*
 * Butter Knife view binding for the voucher-row holder. The constructor resolves each required
 * view by id and type and writes it into the holder's public fields. unbind() reverses this once,
 * nulling the same fields, and throws if it is called again. The holder's constructor snapshots
 * text colors from several of these fields right after binding, so the lookups must all have
 * succeeded before that code runs.
 */
package com.obvetor.changshua.merchants.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;

public class TorredorNewlAdapter$TorredorViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value means the bindings are already
   * gone.
   */
  public TorredorNewlAdapter.TorredorViewHolder target;

  @UiThread
  public TorredorNewlAdapter$TorredorViewHolder_ViewBinding(TorredorNewlAdapter.TorredorViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType fail here. The quoted
    // name identifies the field in that error.
    target.torredorNum = Utils.findRequiredViewAsType(source, R.id.torredor_num, "field 'torredorNum'", TextView.class);
    target.rmbSymbol = Utils.findRequiredViewAsType(source, R.id._torredor_rmb, "field 'rmbSymbol'", TextView.class);
    target.couponsOrderOfDeduction = Utils.findRequiredViewAsType(source, R.id.torredor_orderOfDeduction, "field 'couponsOrderOfDeduction'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.torredor_name, "field 'name'", TextView.class);
    target.typeOfDeduction = Utils.findRequiredViewAsType(source, R.id.torredor_typeOfDeduction, "field 'typeOfDeduction'", TextView.class);
    // This lookup uses the plain time id, not one with a torredor prefix. That id must therefore
    // exist in the voucher layout as a TextView.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.monery = Utils.findRequiredViewAsType(source, R.id._torredor_monery, "field 'monery'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.torredor_cardName, "field 'cardName'", TextView.class);
    target.cardID = Utils.findRequiredViewAsType(source, R.id.torredor_cardID, "field 'cardID'", TextView.class);
    // The bottom text, image and bottom view form the footer that the adapter switches between an
    // empty state, collapse and load more.
    target.torredorBottomTv = Utils.findRequiredViewAsType(source, R.id.torredor_bottomTv, "field 'torredorBottomTv'", TextView.class);
    target.torredorBottomImg = Utils.findRequiredViewAsType(source, R.id.torredor_bottomImg, "field 'torredorBottomImg'", ImageView.class);
    target.itembg = Utils.findRequiredViewAsType(source, R.id.torredor_itembg, "field 'itembg'", LinearLayout.class);
    target.middleView = Utils.findRequiredViewAsType(source, R.id.torredor_middleView, "field 'middleView'", LinearLayout.class);
    target.torredorBottomView = Utils.findRequiredViewAsType(source, R.id.torredor_bottomView, "field 'torredorBottomView'", LinearLayout.class);
    // rootView and titleRel are both RelativeLayouts. Changing their type in the layout would make
    // these typed lookups fail.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.torredor_rootView, "field 'rootView'", RelativeLayout.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.torredor_title_rootView, "field 'titleRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorredorNewlAdapter.TorredorViewHolder target = this.target;
    // Unbinding twice throws an IllegalStateException rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind() call hit the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no views once
    // unbind() returns.
    target.torredorNum = null;
    target.rmbSymbol = null;
    target.couponsOrderOfDeduction = null;
    target.name = null;
    target.typeOfDeduction = null;
    target.time = null;
    target.monery = null;
    target.cardName = null;
    target.cardID = null;
    target.torredorBottomTv = null;
    target.torredorBottomImg = null;
    target.itembg = null;
    target.middleView = null;
    target.torredorBottomView = null;
    target.rootView = null;
    target.titleRel = null;
  }
}
