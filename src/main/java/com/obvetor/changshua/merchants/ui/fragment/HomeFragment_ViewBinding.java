/*
 * Binds a HomeFragment to its layout: twenty-five views are found by id and stored in its fields,
 * and eleven of them also send clicks to onViewClicked. Each clickable view is found once, cast to
 * its field type, and kept in a field of this object. unbind uses those fields to remove the
 * listeners, sets every bound field back to null, and may run only once.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public HomeFragment target;

  /**
   * Each of the eleven View fields below holds one click source, and only unbind reads it again.
   */
  public View leijiMoneyClickView;

  public View leijiNumClickView;

  public View homeToEarningsClickView;

  public View businessInfoClickView;

  public View terminalInfoClickView;

  public View settlementClickView;

  public View tradingCardClickView;

  public View cardCertificationClickView;

  public View eyesClickView;

  public View operationGuideClickView;

  public View attentionClickView;

  /**
   * Must run on the UI thread. Each required lookup throws IllegalStateException naming the field
   * when the id is missing.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source.
    View view;
    target.ly_top = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'ly_top'", LinearLayout.class);
    target.home_replace_5 = Utils.findRequiredViewAsType(source, R.id.home_replace_5, "field 'home_replace_5'", ImageView.class);
    target.home_replace_1 = Utils.findRequiredViewAsType(source, R.id.home_replace_1, "field 'home_replace_1'", ImageView.class);
    target.home_replace_2 = Utils.findRequiredViewAsType(source, R.id.home_replace_2, "field 'home_replace_2'", ImageView.class);
    target.home_replace_3 = Utils.findRequiredViewAsType(source, R.id.home_replace_3, "field 'home_replace_3'", ImageView.class);
    target.home_replace_6 = Utils.findRequiredViewAsType(source, R.id.home_replace_6, "field 'home_replace_6'", ImageView.class);
    target.home_replace_4 = Utils.findRequiredViewAsType(source, R.id.home_replace_4, "field 'home_replace_4'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.nestScroview = Utils.findRequiredViewAsType(source, R.id.nestScroview, "field 'nestScroview'", NestedScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // The refreshLayout field is bound to the swipeRefreshLayout id; the error text names the
    // field, not the id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The view is found once as a plain View, and castView then checks that it is an
    // IconFontTextView, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.leiji_money, "field 'leiji_money' and method 'onViewClicked'");
    target.leiji_money = Utils.castView(view, R.id.leiji_money, "field 'leiji_money'", IconFontTextView.class);
    leijiMoneyClickView = view;
    // All eleven sources call the same onViewClicked, so the view passed in is the only way to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leiji_num, "field 'leiji_num' and method 'onViewClicked'");
    target.leiji_num = Utils.castView(view, R.id.leiji_num, "field 'leiji_num'", IconFontTextView.class);
    leijiNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, most click targets are LinearLayouts, cast the same way.
    view = Utils.findRequiredView(source, R.id.ly_home_to_earnings, "field 'ly_home_to_earnings' and method 'onViewClicked'");
    target.ly_home_to_earnings = Utils.castView(view, R.id.ly_home_to_earnings, "field 'ly_home_to_earnings'", LinearLayout.class);
    homeToEarningsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_information, "field 'business_information' and method 'onViewClicked'");
    target.business_information = Utils.castView(view, R.id.business_information, "field 'business_information'", LinearLayout.class);
    businessInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_information, "field 'terminal_information' and method 'onViewClicked'");
    target.terminal_information = Utils.castView(view, R.id.terminal_information, "field 'terminal_information'", LinearLayout.class);
    terminalInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_management, "field 'settlement_management' and method 'onViewClicked'");
    target.settlement_management = Utils.castView(view, R.id.settlement_management, "field 'settlement_management'", LinearLayout.class);
    settlementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tradingcard_management, "field 'tradingcard_management' and method 'onViewClicked'");
    target.tradingcard_management = Utils.castView(view, R.id.tradingcard_management, "field 'tradingcard_management'", LinearLayout.class);
    tradingCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_certification, "field 'card_certification' and method 'onViewClicked'");
    target.card_certification = Utils.castView(view, R.id.card_certification, "field 'card_certification'", LinearLayout.class);
    cardCertificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookup with no click handling, like banner and looperview below.
    target.bussion_name = Utils.findRequiredViewAsType(source, R.id.bussion_name, "field 'bussion_name'", TextView.class);
    // eyes_img is an ImageView click target, unlike the layouts around it.
    view = Utils.findRequiredView(source, R.id.eyes_img, "field 'eyes_img' and method 'onViewClicked'");
    target.eyes_img = Utils.castView(view, R.id.eyes_img, "field 'eyes_img'", ImageView.class);
    eyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // banner and looperview take library widget types; a view of another type under these ids
    // fails the cast when binding.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.looperview = Utils.findRequiredViewAsType(source, R.id.looperview, "field 'looperview'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.ly_operationguide, "field 'ly_operationguide' and method 'onViewClicked'");
    target.ly_operationguide = Utils.castView(view, R.id.ly_operationguide, "field 'ly_operationguide'", LinearLayout.class);
    operationGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target; the attentionLin field and attentionClickView hold the same view.
    view = Utils.findRequiredView(source, R.id.attentionLin, "field 'attentionLin' and method 'onViewClicked'");
    target.attentionLin = Utils.castView(view, R.id.attentionLin, "field 'attentionLin'", LinearLayout.class);
    attentionClickView = view;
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
    HomeFragment target = this.target;
    // The target is copied to a local and the field is cleared first, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twenty-five fields the constructor set, so the fragment keeps no old view
    // references.
    target.ly_top = null;
    target.home_replace_5 = null;
    target.home_replace_1 = null;
    target.home_replace_2 = null;
    target.home_replace_3 = null;
    target.home_replace_6 = null;
    target.home_replace_4 = null;
    target.title_name = null;
    target.nestScroview = null;
    target.rootView = null;
    target.refreshLayout = null;
    target.leiji_money = null;
    target.leiji_num = null;
    target.ly_home_to_earnings = null;
    target.business_information = null;
    target.terminal_information = null;
    target.settlement_management = null;
    target.tradingcard_management = null;
    target.card_certification = null;
    target.bussion_name = null;
    target.eyes_img = null;
    target.banner = null;
    target.looperview = null;
    target.ly_operationguide = null;
    target.attentionLin = null;

    // Each click view loses its listener before its reference is dropped. Otherwise the views
    // would keep the debouncing listeners, and through them the fragment.
    leijiMoneyClickView.setOnClickListener(null);
    leijiMoneyClickView = null;
    leijiNumClickView.setOnClickListener(null);
    leijiNumClickView = null;
    homeToEarningsClickView.setOnClickListener(null);
    homeToEarningsClickView = null;
    businessInfoClickView.setOnClickListener(null);
    businessInfoClickView = null;
    terminalInfoClickView.setOnClickListener(null);
    terminalInfoClickView = null;
    settlementClickView.setOnClickListener(null);
    settlementClickView = null;
    tradingCardClickView.setOnClickListener(null);
    tradingCardClickView = null;
    cardCertificationClickView.setOnClickListener(null);
    cardCertificationClickView = null;
    eyesClickView.setOnClickListener(null);
    eyesClickView = null;
    operationGuideClickView.setOnClickListener(null);
    operationGuideClickView = null;
    attentionClickView.setOnClickListener(null);
    attentionClickView = null;
  }
}
