/*
 * Connects the AddtradingCardActivity layout to that activity. The constructor looks up each
 * required view by id, assigns it to the activity's public fields and sends the clicks of five
 * views to onViewClicked through debounced listeners. unbind undoes this by nulling the fields and
 * detaching each listener, and it may run only once after the constructor.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.CountDownButton;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AddtradingCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings were already released.
     */
    public AddtradingCardActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners, including the three
     * that have no field on the activity.
     */
    public View viewAddCardNo;

    public View viewCountDownButton;

    public View viewAddCardA;

    public View viewAddCardR;

    public View viewAddCardUploud;

    @UiThread
    public AddtradingCardActivity_ViewBinding(final AddtradingCardActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, the lookup fails with an error naming
        // the given field.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, R.id.add_card_no, "field 'add_card_no' and method 'onViewClicked'");
        target.add_card_no = Utils.castView(view, R.id.add_card_no, "field 'add_card_no'", ImageView.class);
        viewAddCardNo = view;
        // A DebouncingOnClickListener drops a repeated click that arrives before the first one has
        // been processed, so a double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        target.edt_cvn2 = Utils.findRequiredViewAsType(source, R.id.edt_cvn2, "field 'edt_cvn2'", EditText.class);
        target.edt_youxiaoqi = Utils.findRequiredViewAsType(source, R.id.edt_youxiaoqi, "field 'edt_youxiaoqi'", EditText.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        target.edt_phonecode = Utils.findRequiredViewAsType(source, R.id.edt_phonecode, "field 'edt_phonecode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.countDownButton, "field 'countDownButton' and method 'onViewClicked'");
        target.countDownButton = Utils.castView(view, R.id.countDownButton, "field 'countDownButton'", CountDownButton.class);
        viewCountDownButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the click is bound for this id; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.add_card_a, "method 'onViewClicked'");
        viewAddCardA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_card_r, "method 'onViewClicked'");
        viewAddCardR = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_card_uploud, "method 'onViewClicked'");
        viewAddCardUploud = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddtradingCardActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.add_card_no = null;
        target.edt_name = null;
        target.bank_num = null;
        target.edt_cvn2 = null;
        target.edt_youxiaoqi = null;
        target.edt_phone = null;
        target.edt_phonecode = null;
        target.countDownButton = null;

        // Detaching each listener drops the reference to the activity that the anonymous listener
        // holds through target.
        viewAddCardNo.setOnClickListener(null);
        viewAddCardNo = null;
        viewCountDownButton.setOnClickListener(null);
        viewCountDownButton = null;
        viewAddCardA.setOnClickListener(null);
        viewAddCardA = null;
        viewAddCardR.setOnClickListener(null);
        viewAddCardR = null;
        viewAddCardUploud.setOnClickListener(null);
        viewAddCardUploud = null;
    }
}
