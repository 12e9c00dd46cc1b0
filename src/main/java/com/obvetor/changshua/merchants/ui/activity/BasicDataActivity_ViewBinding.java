/*
 * Binds the activity's annotated fields to views in the inflated layout and routes clicks on the
 * submit button, the city row and the industry row to its onViewClicked. The constructor resolves
 * every view by id and type, failing if one is absent or of the wrong class, and keeps the three
 * clickable views so unbind can detach their listeners. unbind clears the activity's fields and
 * may run only once.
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

public class BasicDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks bindings that are already released.
   */
  public BasicDataActivity target;

  public View viewBtnNext;

  public View viewRlCity;

  public View viewRlHyType;

  @UiThread
  public BasicDataActivity_ViewBinding(final BasicDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the string names the field in that error.
    target.mIvFront = Utils.findRequiredViewAsType(source, R.id.mIvFront, "field 'mIvFront'", ImageView.class);
    target.mIvReverse = Utils.findRequiredViewAsType(source, R.id.mIvReverse, "field 'mIvReverse'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mEdtBusinessName = Utils.findRequiredViewAsType(source, R.id.mEdtBusinessName, "field 'mEdtBusinessName'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // Each clickable view is looked up once and used for both its field and its listener; the
    // debouncing listener drops rapid repeat clicks, so one tap calls onViewClicked once.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rl_city' and method 'onViewClicked'");
    target.rl_city = Utils.castView(view, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hyType, "field 'rl_hyType' and method 'onViewClicked'");
    target.rl_hyType = Utils.castView(view, R.id.rl_hyType, "field 'rl_hyType'", RelativeLayout.class);
    viewRlHyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_hyType = Utils.findRequiredViewAsType(source, R.id.tv_hyType, "field 'tv_hyType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicDataActivity target = this.target;
    // A second unbind fails here instead of touching the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFront = null;
    target.mIvReverse = null;
    target.tv_name = null;
    target.edt_card_num = null;
    target.time = null;
    target.mEdtBusinessName = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.rl_city = null;
    target.rl_hyType = null;
    target.tv_hyType = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewRlHyType.setOnClickListener(null);
    viewRlHyType = null;
  }
}
