/*
 * Connects MagneticActivity to its inflated layout. The constructor looks up ten views by id in
 * source, casts each to its field type and stores it on the target. It gives the four clickable
 * views a DebouncingOnClickListener that forwards to target.onViewClicked, and keeps those four
 * views in its own fields. unbind nulls every bound field on the activity and detaches the four
 * listeners; it may run only once per instance, and a second call throws.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.CountDownButton;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MagneticActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks the binding as already released.
     */
    public MagneticActivity target;

    /**
     * Only the four clickable views are kept, because only they carry listeners that unbind must
     * remove.
     */
    public View view2131230853;
    public View view2131230931;
    public View view2131231155;
    public View view2131230894;

    @UiThread
    public MagneticActivity_ViewBinding(final MagneticActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type,
        // quoting the given field description.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.edt_bankcard = Utils.findRequiredViewAsType(source, R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
        target.edt_idcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        // A clickable view is looked up once, cast for the field, and the same View is kept for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.bank_carmen_btn, "field 'bank_carmen_btn' and method 'onViewClicked'");
        target.bank_carmen_btn = Utils.castView(view, R.id.bank_carmen_btn, "field 'bank_carmen_btn'", ImageView.class);
        view2131230853 = view;
        // The clicked view is forwarded as is, so onViewClicked can branch on its id; the
        // debouncing listener filters rapid repeat clicks before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_carmen_btn, "field 'card_carmen_btn' and method 'onViewClicked'");
        target.card_carmen_btn = Utils.castView(view, R.id.card_carmen_btn, "field 'card_carmen_btn'", ImageView.class);
        view2131230931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.countDownButton, "field 'countDownButton' and method 'onViewClicked'");
        target.countDownButton = Utils.castView(view, R.id.countDownButton, "field 'countDownButton'", CountDownButton.class);
        view2131231155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131230894 = view;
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
        MagneticActivity target = this.target;
        // Guards against a second unbind on the same instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before anything else, so any later call trips the guard.
        this.target = null;

        target.titlebarView = null;
        target.edt_bankcard = null;
        target.edt_name = null;
        target.edt_idcard = null;
        target.bank_num = null;
        target.edt_phone = null;
        target.bank_carmen_btn = null;
        target.card_carmen_btn = null;
        target.countDownButton = null;
        target.btn_next = null;

        // Removing each listener drops the anonymous listener that references the released
        // activity.
        view2131230853.setOnClickListener(null);
        view2131230853 = null;
        view2131230931.setOnClickListener(null);
        view2131230931 = null;
        view2131231155.setOnClickListener(null);
        view2131231155 = null;
        view2131230894.setOnClickListener(null);
        view2131230894 = null;
    }
}
