/*
 * Wires the views of a MerchantUpgradeActivity layout into that activity when it is built with the
 * activity and the root view to search, and undoes that in unbind. Each view is looked up once by
 * id. Plain display views are only cast and stored on the activity. Ten tappable views also get a
 * DebouncingOnClickListener that forwards to the activity's single OnClick method, which must tell
 * them apart by the view it receives. Those raw clickable views are also kept in this object's own
 * fields so unbind can detach the listeners, and unbind must be called exactly once.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MerchantUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it back to null and uses that null as the marker that
   * bindings are already cleared.
   */
  public MerchantUpgradeActivity target;

  /**
   * Each of these View fields holds a clickable view found in the constructor and is kept only so
   * unbind can remove its click listener; they stay non-null until unbind runs.
   */
  public View rlChooseView;

  public View imgBusinessLicenseView;

  public View imgCashierDeskView;

  public View imgDoorHeadView;

  public View imgIndoorSettingView;

  public View imgAccountOpeningView;

  public View lyMchView;

  public View rlCityView;

  public View rlHyView;

  public View btnNextView;

  @UiThread
  public MerchantUpgradeActivity_ViewBinding(MerchantUpgradeActivity target, View source) {
    this.target = target;

    // The title bar is only assigned to the activity; it gets no click handling from this binding.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    View view;
    // Clickable pattern: one lookup gives the raw view, castView checks its class and stores the
    // typed reference on the activity, the raw view is remembered here, and the listener hands the
    // tapped view to target.OnClick. The same steps repeat for each clickable view below.
    view = Utils.findRequiredView(source, R.id.rl_choose, "field 'rl_choose' and method 'OnClick'");
    target.rl_choose = Utils.castView(view, R.id.rl_choose, "field 'rl_choose'", RelativeLayout.class);
    rlChooseView = view;
    // The anonymous listener captures the target parameter, so this view keeps a path to the
    // activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click method take a single findRequiredViewAsType step and leave no trace in
    // this object's fields.
    target.tv_choose_mch = Utils.findRequiredViewAsType(source, R.id.tv_choose_mch, "field 'tv_choose_mch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_businesslicense, "field 'img_businesslicense' and method 'OnClick'");
    target.img_businesslicense = Utils.castView(view, R.id.img_businesslicense, "field 'img_businesslicense'", ImageView.class);
    imgBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'OnClick'");
    target.img_cashier_desk = Utils.castView(view, R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    imgCashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door_head, "field 'img_door_head' and method 'OnClick'");
    target.img_door_head = Utils.castView(view, R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    imgDoorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'OnClick'");
    target.img_indoor_setting = Utils.castView(view, R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    imgIndoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_account_opening, "field 'img_account_opening' and method 'OnClick'");
    target.img_account_opening = Utils.castView(view, R.id.img_account_opening, "field 'img_account_opening'", ImageView.class);
    imgAccountOpeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mch, "field 'ly_mch' and method 'OnClick'");
    target.ly_mch = Utils.castView(view, R.id.ly_mch, "field 'ly_mch'", LinearLayout.class);
    lyMchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rl_city' and method 'OnClick'");
    target.rl_city = Utils.castView(view, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.tv_idCardBackDate = Utils.findRequiredViewAsType(source, R.id.tv_idCardBackDate, "field 'tv_idCardBackDate'", TextView.class);
    target.legalPerson = Utils.findRequiredViewAsType(source, R.id.legalPerson, "field 'legalPerson'", TextView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.businessAddress, "field 'businessAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hy, "field 'rl_hy' and method 'OnClick'");
    target.rl_hy = Utils.castView(view, R.id.rl_hy, "field 'rl_hy'", RelativeLayout.class);
    rlHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_professionName = Utils.findRequiredViewAsType(source, R.id.tv_professionName, "field 'tv_professionName'", TextView.class);
    target.ly_opening = Utils.findRequiredViewAsType(source, R.id.ly_opening, "field 'ly_opening'", LinearLayout.class);
    // The next button is bound only for its click: the activity gets no field for it, so
    // btnNextView is the only reference kept, and it exists only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'OnClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the null check and the clearing below both act on the same
    // reference.
    MerchantUpgradeActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that still reads them after unbind
    // gets null.
    target.titlebarView = null;
    target.rl_choose = null;
    target.tv_choose_mch = null;
    target.img_businesslicense = null;
    target.img_cashier_desk = null;
    target.img_door_head = null;
    target.img_indoor_setting = null;
    target.img_account_opening = null;
    target.ly_mch = null;
    target.edt_name = null;
    target.rl_city = null;
    target.tv_city = null;
    target.edt_card_num = null;
    target.tv_idCardBackDate = null;
    target.legalPerson = null;
    target.businessAddress = null;
    target.rl_hy = null;
    target.tv_professionName = null;
    target.ly_opening = null;

    // Listeners are detached before the fields are dropped; otherwise each view would keep its
    // listener and, through the captured target, the activity.
    rlChooseView.setOnClickListener(null);
    rlChooseView = null;
    imgBusinessLicenseView.setOnClickListener(null);
    imgBusinessLicenseView = null;
    imgCashierDeskView.setOnClickListener(null);
    imgCashierDeskView = null;
    imgDoorHeadView.setOnClickListener(null);
    imgDoorHeadView = null;
    imgIndoorSettingView.setOnClickListener(null);
    imgIndoorSettingView = null;
    imgAccountOpeningView.setOnClickListener(null);
    imgAccountOpeningView = null;
    lyMchView.setOnClickListener(null);
    lyMchView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlHyView.setOnClickListener(null);
    rlHyView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
