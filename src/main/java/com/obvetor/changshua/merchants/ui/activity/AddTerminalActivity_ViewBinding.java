/*
 * Connects AddTerminalActivity's annotated fields and its click handler to the views of an
 * inflated layout, and undoes this on unbind. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it. The five clickable views get a debouncing listener
 * that forwards to onViewClicked, and they are kept in fields so unbind can detach those
 * listeners. unbind clears the target and every assigned field, so it may run only once per
 * binding.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AddTerminalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  public AddTerminalActivity target;

  /**
   * The five click sources are held only so unbind can remove their listeners.
   */
  public View viewIvScan;

  public View viewTvDefine;

  public View viewBtnSubmit;

  public View viewCamera;

  public View viewSkipGuide;

  @UiThread
  public AddTerminalActivity_ViewBinding(final AddTerminalActivity target, View source) {
    this.target = target;

    View view;
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'ly_all'", LinearLayout.class);
    target.guideLin = Utils.findRequiredViewAsType(source, R.id.guide_lin, "field 'guideLin'", LinearLayout.class);
    target.zhanwei_img = Utils.findRequiredViewAsType(source, R.id.zhanwei_img, "field 'zhanwei_img'", ImageView.class);
    target.sn_changs = Utils.findRequiredViewAsType(source, R.id.sn_changs, "field 'sn_changs'", TextView.class);
    target.rl_tusn = Utils.findRequiredViewAsType(source, R.id.rl_tusn, "field 'rl_tusn'", RelativeLayout.class);
    target.tv_tusn = Utils.findRequiredViewAsType(source, R.id.tv_tusn, "field 'tv_tusn'", TextView.class);
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    // The scan icon is both a bound field and a click source, so it is looked up once, cast into
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    // DebouncingOnClickListener drops clicks arriving too soon after a previous one, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlConmit = Utils.findRequiredViewAsType(source, R.id.rl_conmit, "field 'mRlConmit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'mTvDefine' and method 'onViewClicked'");
    target.mTvDefine = Utils.castView(view, R.id.tv_define, "field 'mTvDefine'", TextView.class);
    viewTvDefine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSnCopy = Utils.findRequiredViewAsType(source, R.id.tv_sn_copy, "field 'mTvSnCopy'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.ly_snimage = Utils.findRequiredViewAsType(source, R.id.ly_sn_image, "field 'ly_snimage'", LinearLayout.class);
    target.sn_image = Utils.findRequiredViewAsType(source, R.id.sn_image, "field 'sn_image'", ImageView.class);
    target.sn_name = Utils.findRequiredViewAsType(source, R.id.sn_name, "field 'sn_name'", TextView.class);
    // camera and skip_guide have no field; they serve only as click sources for onViewClicked.
    view = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_guide, "method 'onViewClicked'");
    viewSkipGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and nulled first, so a repeated call hits the
    // IllegalStateException instead of clearing twice.
    AddTerminalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity stops holding the views.
    target.ly_all = null;
    target.guideLin = null;
    target.zhanwei_img = null;
    target.sn_changs = null;
    target.rl_tusn = null;
    target.tv_tusn = null;
    target.mEdtMachineNum = null;
    target.mIvScan = null;
    target.mRlConmit = null;
    target.mTvDefine = null;
    target.mBtnSubmit = null;
    target.mTvSnCopy = null;
    target.titlebarView = null;
    target.ly_snimage = null;
    target.sn_image = null;
    target.sn_name = null;

    // Each listener is removed before its view is dropped, since the listeners capture the target
    // activity.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewTvDefine.setOnClickListener(null);
    viewTvDefine = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewSkipGuide.setOnClickListener(null);
    viewSkipGuide = null;
  }
}
