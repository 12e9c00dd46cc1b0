/*
 * Connects the views of a UserFragment's layout to the fragment through ButterKnife. The
 * constructor looks up each view in the source view by resource id, stores it in the fragment's
 * matching field, and attaches click listeners that all forward to the fragment's one onClick
 * method. Views that carry a listener are also kept in this object's fields, so unbind can detach
 * those listeners later. unbind needs a completed constructor and may run only once; afterwards
 * the fragment's bound fields are null.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public UserFragment target;

  /**
   * Kept apart from the fragment's certification field because unbind nulls that field before it
   * detaches this view's listener.
   */
  public View certificationView;

  public View headImgView;

  /**
   * The views named by id here are bound only for clicks and have no field in the fragment, so
   * these references are the only way unbind can reach them.
   */
  public View view2131231084;

  public View view2131230944;

  public View view2131230994;

  public View view2131230826;

  public View view2131230759;

  public View view2131231336;

  public View view2131231489;

  public View view2131230984;

  public View view2131231203;

  public View view2131231942;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so every listener goes on the view that was just looked up.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.me_nickname = Utils.findRequiredViewAsType(source, R.id.me_nickname, "field 'me_nickname'", TextView.class);
    target.me_sn = Utils.findRequiredViewAsType(source, R.id.me_sn, "field 'me_sn'", TextView.class);
    // Found once and then cast, so one object is both the fragment's certification field and the
    // click source; headImg below works the same way.
    view = Utils.findRequiredView(source, R.id.certification, "field 'certification' and method 'onClick'");
    target.certification = Utils.castView(view, R.id.certification, "field 'certification'", TextView.class);
    certificationView = view;
    // After one click, this debouncing listener drops further clicks on debounced views until the
    // main thread has run the re-enable step posted with it, so a fast double tap reaches onClick
    // only once. The clicked view is all onClick receives to tell these views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.realNameStatus = Utils.findRequiredViewAsType(source, R.id.real_name_status, "field 'realNameStatus'", ImageView.class);
    target.versonName = Utils.findRequiredViewAsType(source, R.id.verson_name, "field 'versonName'", TextView.class);
    target.canItBeUpdated = Utils.findRequiredViewAsType(source, R.id.can_it_be_updated, "field 'canItBeUpdated'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.copunosNum = Utils.findRequiredViewAsType(source, R.id.copunos_num, "field 'copunosNum'", TextView.class);
    target.walletNum = Utils.findRequiredViewAsType(source, R.id.wallet_num, "field 'walletNum'", TextView.class);
    target.integralNum = Utils.findRequiredViewAsType(source, R.id.integral_num, "field 'integralNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "method 'onClick'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onClick'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClick'");
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name, "method 'onClick'");
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_coupons, "method 'onClick'");
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral, "method 'onClick'");
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onClick'");
    view2131231942 = view;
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
    // Copied to a local so the field can be cleared first; a repeated call then finds null and
    // throws instead of clearing again.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.scrollView = null;
    target.me_nickname = null;
    target.me_sn = null;
    target.certification = null;
    target.realNameStatus = null;
    target.versonName = null;
    target.canItBeUpdated = null;
    target.headImg = null;
    target.copunosNum = null;
    target.walletNum = null;
    target.integralNum = null;

    // Each anonymous listener captures the fragment, so leaving one attached would keep the
    // fragment reachable from its view. These fields are dereferenced without checks, which holds
    // only after the constructor has finished.
    certificationView.setOnClickListener(null);
    certificationView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131231942.setOnClickListener(null);
    view2131231942 = null;
  }
}
