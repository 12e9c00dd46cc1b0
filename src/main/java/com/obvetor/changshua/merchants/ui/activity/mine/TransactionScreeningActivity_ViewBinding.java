/*
 * Binds the transaction screening activity's views and click handlers to the activity, and
 * releases them again. The constructor looks up each view by id in the given root and writes the
 * typed view into the activity's public fields. For each clickable view it installs a debouncing
 * listener that forwards the click to the activity's single onClick(View) method, which tells the
 * sources apart by view id. References to the clickable views are kept here so that unbind can
 * detach their listeners. Construction happens on the UI thread, and unbind may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Holds the activity as target and one reference per clicked view. Fifteen views get listeners,
 * while transactionHour and the title bar are bound as fields only.
 */
public class TransactionScreeningActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public TransactionScreeningActivity target;

    /**
     * Each of these twelve is the same object as the matching activity field. It is kept so that
     * unbind can remove its listener after the activity field has been nulled.
     */
    public View payTv1View;
    public View payTv2View;
    public View payTv3View;
    public View payTv4View;
    public View settleType1View;
    public View settleType2View;
    public View settleType3View;
    public View settleType4View;
    public View settleType5View;
    public View billingType1View;
    public View billingType2View;
    public View billingType3View;
    // Views bound only to onClick, without a field in the activity
    public View clickView1;
    public View clickView2;
    public View clickView3;

    /**
     * Every lookup is required: if an id is missing from source, or a view is not of the expected
     * class, Butter Knife's Utils throws IllegalStateException, and any fields assigned before
     * that point stay set.
     */
    @UiThread
    public TransactionScreeningActivity_ViewBinding(final TransactionScreeningActivity target, View source) {
        this.target = target;

        // Reused as scratch for each lookup; each value is copied into its own field before the
        // next lookup overwrites it.
        View view;
        // The description string goes into the exception message if the id is absent, naming both
        // the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.payTv1, "field 'payTv1' and method 'onClick'");
        // castView checks the found view against CheckBox, so a wrong widget type under this id
        // fails here at bind time rather than at first use.
        target.payTv1 = Utils.castView(view, R.id.payTv1, "field 'payTv1'", CheckBox.class);
        payTv1View = view;
        // The debouncing base class ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap reaches onClick once. doClick passes the tapped
        // view on unchanged; for example, tapping settleType3 calls onClick with the view whose id
        // is R.id.settleType3.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payTv2, "field 'payTv2' and method 'onClick'");
        target.payTv2 = Utils.castView(view, R.id.payTv2, "field 'payTv2'", CheckBox.class);
        payTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payTv3, "field 'payTv3' and method 'onClick'");
        target.payTv3 = Utils.castView(view, R.id.payTv3, "field 'payTv3'", CheckBox.class);
        payTv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payTv4, "field 'payTv4' and method 'onClick'");
        target.payTv4 = Utils.castView(view, R.id.payTv4, "field 'payTv4'", CheckBox.class);
        payTv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settleType1, "field 'settleType1' and method 'onClick'");
        target.settleType1 = Utils.castView(view, R.id.settleType1, "field 'settleType1'", CheckBox.class);
        settleType1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settleType2, "field 'settleType2' and method 'onClick'");
        target.settleType2 = Utils.castView(view, R.id.settleType2, "field 'settleType2'", CheckBox.class);
        settleType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settleType3, "field 'settleType3' and method 'onClick'");
        target.settleType3 = Utils.castView(view, R.id.settleType3, "field 'settleType3'", CheckBox.class);
        settleType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settleType4, "field 'settleType4' and method 'onClick'");
        target.settleType4 = Utils.castView(view, R.id.settleType4, "field 'settleType4'", CheckBox.class);
        settleType4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settleType5, "field 'settleType5' and method 'onClick'");
        target.settleType5 = Utils.castView(view, R.id.settleType5, "field 'settleType5'", CheckBox.class);
        settleType5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three billing options are cast to TextView rather than CheckBox, so unlike the pay
        // and settle options they carry no checked state of their own.
        view = Utils.findRequiredView(source, R.id.billingType1, "field 'billingType1' and method 'onClick'");
        target.billingType1 = Utils.castView(view, R.id.billingType1, "field 'billingType1'", TextView.class);
        billingType1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.billingType2, "field 'billingType2' and method 'onClick'");
        target.billingType2 = Utils.castView(view, R.id.billingType2, "field 'billingType2'", TextView.class);
        billingType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.billingType3, "field 'billingType3' and method 'onClick'");
        target.billingType3 = Utils.castView(view, R.id.billingType3, "field 'billingType3'", TextView.class);
        billingType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two are bound as fields only; with no listener there is nothing to detach later,
        // so no View reference is stored here.
        target.transactionHour = Utils.findRequiredViewAsType(source, R.id.transactionHour, "field 'transactionHour'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The transaction_time, submit_view and reset views have no activity field. Their only
        // binding is the click listener, and clickView1 to clickView3 exist so that unbind can
        // clear it.
        view = Utils.findRequiredView(source, R.id.transaction_time, "method 'onClick'");
        clickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_view, "method 'onClick'");
        clickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        clickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: it clears the activity's fields, then detaches and drops every
     * listener. The binding cannot be used again afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        TransactionScreeningActivity target = this.target;
        // A second call finds target already null and throws before touching any field or
        // listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared up front, so even if a later line failed, another call would throw at
        // the check above rather than run twice.
        this.target = null;

        // Once these are null, any activity code that reads them after unbind sees null instead of
        // a view.
        target.payTv1 = null;
        target.payTv2 = null;
        target.payTv3 = null;
        target.payTv4 = null;
        target.settleType1 = null;
        target.settleType2 = null;
        target.settleType3 = null;
        target.settleType4 = null;
        target.settleType5 = null;
        target.billingType1 = null;
        target.billingType2 = null;
        target.billingType3 = null;
        target.transactionHour = null;
        target.titlebarView = null;

        // Each listener holds the activity through the captured target, so removing it cuts the
        // view-to-activity link before the View reference is dropped.
        payTv1View.setOnClickListener(null);
        payTv1View = null;
        payTv2View.setOnClickListener(null);
        payTv2View = null;
        payTv3View.setOnClickListener(null);
        payTv3View = null;
        payTv4View.setOnClickListener(null);
        payTv4View = null;
        settleType1View.setOnClickListener(null);
        settleType1View = null;
        settleType2View.setOnClickListener(null);
        settleType2View = null;
        settleType3View.setOnClickListener(null);
        settleType3View = null;
        settleType4View.setOnClickListener(null);
        settleType4View = null;
        settleType5View.setOnClickListener(null);
        settleType5View = null;
        billingType1View.setOnClickListener(null);
        billingType1View = null;
        billingType2View.setOnClickListener(null);
        billingType2View = null;
        billingType3View.setOnClickListener(null);
        billingType3View = null;
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
    }
}
