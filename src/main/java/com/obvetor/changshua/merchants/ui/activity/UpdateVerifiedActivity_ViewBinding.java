/*
 * Binds nine view fields of UpdateVerifiedActivity from the layout and routes clicks on the front,
 * back and handheld images and the submit button to onViewClicked, in the form ButterKnife
 * bindings take. Each required view is looked up in source by id. The four clickable views are
 * also kept in fields of this class so that unbind can detach their listeners. unbind clears the
 * activity's fields and the listeners, and a second call throws.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UpdateVerifiedActivity_ViewBinding implements Unbinder {
    public UpdateVerifiedActivity target;

    public View frontOfIdCardView;
    public View reverseSideOfIdCardView;
    public View handheldIdCardView;
    public View submitBtnView;

    @UiThread
    public UpdateVerifiedActivity_ViewBinding(final UpdateVerifiedActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the given field description when the view is missing, so a
        // layout change shows up at bind time and names the field.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // One lookup serves both the field cast and the click listener, so the field and the
        // listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.front_of_id_card, "field 'front_of_id_card' and method 'onViewClicked'");
        target.front_of_id_card = Utils.castView(view, R.id.front_of_id_card, "field 'front_of_id_card'", ImageView.class);
        frontOfIdCardView = view;
        // DebouncingOnClickListener drops quick repeat taps. All four clickable views share
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card' and method 'onViewClicked'");
        target.reverse_side_of_id_card = Utils.castView(view, R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card'", ImageView.class);
        reverseSideOfIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.handheld_id_card, "field 'handheld_id_card' and method 'onViewClicked'");
        target.handheld_id_card = Utils.castView(view, R.id.handheld_id_card, "field 'handheld_id_card'", ImageView.class);
        handheldIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three text views are read by submit in onViewClicked and have no click handling.
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
        target.idcard_number = Utils.findRequiredViewAsType(source, R.id.idcard_number, "field 'idcard_number'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
        target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", LinearLayout.class);
        submitBtnView = view;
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
        UpdateVerifiedActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity's views be released. The activity must not use
        // them after unbind.
        target.name = null;
        target.titlebarView = null;
        target.front_of_id_card = null;
        target.reverse_side_of_id_card = null;
        target.handheld_id_card = null;
        target.ed_name = null;
        target.idcard_number = null;
        target.time = null;
        target.submit_btn = null;

        // Each stored view drops its listener so that no click reaches the unbound activity.
        frontOfIdCardView.setOnClickListener(null);
        frontOfIdCardView = null;
        reverseSideOfIdCardView.setOnClickListener(null);
        reverseSideOfIdCardView = null;
        handheldIdCardView.setOnClickListener(null);
        handheldIdCardView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
