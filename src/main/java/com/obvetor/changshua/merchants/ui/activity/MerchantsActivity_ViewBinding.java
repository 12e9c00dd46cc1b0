/*
 * Binds MerchantsActivity's view fields from a root view and clears them in unbind. Each field is
 * filled by one required lookup that also checks the view's class. No click listeners are
 * installed here, because MerchantsActivity sets its own in initView and showMerchants; unbind
 * therefore only drops references.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MerchantsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  public MerchantsActivity target;

  @UiThread
  public MerchantsActivity_ViewBinding(MerchantsActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mer_num = Utils.findRequiredViewAsType(source, R.id.mer_num, "field 'mer_num'", TextView.class);
    target.mer_name = Utils.findRequiredViewAsType(source, R.id.mer_name, "field 'mer_name'", TextView.class);
    target.mer_address = Utils.findRequiredViewAsType(source, R.id.mer_address, "field 'mer_address'", TextView.class);
    target.mer_address_xi = Utils.findRequiredViewAsType(source, R.id.mer_address_xi, "field 'mer_address_xi'", TextView.class);
    target.mer_time = Utils.findRequiredViewAsType(source, R.id.mer_time, "field 'mer_time'", TextView.class);
    target.settlement_name = Utils.findRequiredViewAsType(source, R.id.settlement_name, "field 'settlement_name'", TextView.class);
    target.settlement_card = Utils.findRequiredViewAsType(source, R.id.settlement_card, "field 'settlement_card'", TextView.class);
    target.settlement_bank_card = Utils.findRequiredViewAsType(source, R.id.settlement_bank_card, "field 'settlement_bank_card'", TextView.class);
    target.settlement_type = Utils.findRequiredViewAsType(source, R.id.settlement_type, "field 'settlement_type'", TextView.class);
    target.rl_hy = Utils.findRequiredViewAsType(source, R.id.rl_hy, "field 'rl_hy'", RelativeLayout.class);
    target.tv_hy = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tv_hy'", TextView.class);
    target.ly_zhizhao = Utils.findRequiredViewAsType(source, R.id.ly_zhizhao, "field 'ly_zhizhao'", LinearLayout.class);
    target.tv_zhizhao = Utils.findRequiredViewAsType(source, R.id.tv_zhizhao, "field 'tv_zhizhao'", TextView.class);
    target.tv_zhizhaotime = Utils.findRequiredViewAsType(source, R.id.tv_zhizhaotime, "field 'tv_zhizhaotime'", TextView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.rl_buchong = Utils.findRequiredViewAsType(source, R.id.rl_buchong, "field 'rl_buchong'", RelativeLayout.class);
    target.tv_buchong = Utils.findRequiredViewAsType(source, R.id.tv_buchong, "field 'tv_buchong'", TextView.class);
    target.tv_merType = Utils.findRequiredViewAsType(source, R.id.tv_merType, "field 'tv_merType'", TextView.class);
    // btn_next is cast to Button, so the view with this id must be a Button or a subclass of it.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field on the activity is null, so showMerchants or any
    // listener that still runs would read null views.
    target.titlebarView = null;
    target.mer_num = null;
    target.mer_name = null;
    target.mer_address = null;
    target.mer_address_xi = null;
    target.mer_time = null;
    target.settlement_name = null;
    target.settlement_card = null;
    target.settlement_bank_card = null;
    target.settlement_type = null;
    target.rl_hy = null;
    target.tv_hy = null;
    target.ly_zhizhao = null;
    target.tv_zhizhao = null;
    target.tv_zhizhaotime = null;
    target.tv_bankName = null;
    target.rl_buchong = null;
    target.tv_buchong = null;
    target.tv_merType = null;
    target.btn_next = null;
  }
}
