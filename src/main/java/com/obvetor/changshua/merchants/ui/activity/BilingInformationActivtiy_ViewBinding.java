/*
 * Looks up the activity's views by id in a source view, assigns them to its public fields, and
 * routes clicks on add_card_no, btn_next, rl_kaihuzhihang and rl_kaihushenshi to onViewClicked.
 * The four clickable views are also kept in fields so that unbind can remove their listeners after
 * clearing the activity's references. unbind may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class BilingInformationActivtiy_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value is what allows unbind to run.
   */
  public BilingInformationActivtiy target;

  /**
   * Held only so unbind can remove the click listener set in the constructor; the other three view
   * fields serve the same purpose.
   */
  public View viewAddCardNo;

  public View viewBtnNext;

  public View viewKaihuzhihang;

  public View viewKaihushenshi;

  @UiThread
  public BilingInformationActivtiy_ViewBinding(final BilingInformationActivtiy target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_card_no, "field 'add_card_no' and method 'onViewClicked'");
    target.add_card_no = Utils.castView(view, R.id.add_card_no, "field 'add_card_no'", ImageView.class);
    viewAddCardNo = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", TextView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankbranch = Utils.findRequiredViewAsType(source, R.id.bankbranch, "field 'bankbranch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kaihuzhihang, "field 'rl_kaihuzhihang' and method 'onViewClicked'");
    target.rl_kaihuzhihang = Utils.castView(view, R.id.rl_kaihuzhihang, "field 'rl_kaihuzhihang'", RelativeLayout.class);
    viewKaihuzhihang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kaihushenshi, "field 'rl_kaihushenshi' and method 'onViewClicked'");
    target.rl_kaihushenshi = Utils.castView(view, R.id.rl_kaihushenshi, "field 'rl_kaihushenshi'", RelativeLayout.class);
    viewKaihushenshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_cityP = Utils.findRequiredViewAsType(source, R.id.tv_cityP, "field 'tv_cityP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BilingInformationActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_card_no = null;
    target.tv_name = null;
    target.bank_num = null;
    target.edt_phone = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.bankbranch = null;
    target.rl_kaihuzhihang = null;
    target.rl_kaihushenshi = null;
    target.tv_cityP = null;

    viewAddCardNo.setOnClickListener(null);
    viewAddCardNo = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewKaihuzhihang.setOnClickListener(null);
    viewKaihuzhihang = null;
    viewKaihushenshi.setOnClickListener(null);
    viewKaihushenshi = null;
  }
}
