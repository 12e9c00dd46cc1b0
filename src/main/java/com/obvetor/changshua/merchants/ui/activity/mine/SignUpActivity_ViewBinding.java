/*
 * Binds SignUpActivity's annotated view fields and its share click handler to views found in the
 * inflated layout, and releases them again. The constructor runs on the UI thread and must finish
 * before the activity touches any bound field. unbind undoes each assignment the constructor made
 * and may be called only once.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public SignUpActivity target;

    /**
     * Share view kept so unbind can remove the click listener attached to it.
     */
    public View shareView;

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no view with this id and names the handler in
        // the message, so a missing share button fails at bind time rather than on click.
        shareView = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
        // starts only one permission request and save.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        // Each lookup also checks the view's class. A missing id or a view of another type fails
        // here, with the field name in the message.
        target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transactionAmount, "field 'transactionAmount'", TextView.class);
        target.tradingStatus = Utils.findRequiredViewAsType(source, R.id.tradingStatus, "field 'tradingStatus'", TextView.class);
        target.transactionCardNumber = Utils.findRequiredViewAsType(source, R.id.transactionCardNumber, "field 'transactionCardNumber'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.businessName = Utils.findRequiredViewAsType(source, R.id.businessName, "field 'businessName'", TextView.class);
        target.merchantID = Utils.findRequiredViewAsType(source, R.id.merchantID, "field 'merchantID'", TextView.class);
        target.terminalNumber = Utils.findRequiredViewAsType(source, R.id.terminalNumber, "field 'terminalNumber'", TextView.class);
        target.issuer = Utils.findRequiredViewAsType(source, R.id.issuer, "field 'issuer'", TextView.class);
        target.acquiringBank = Utils.findRequiredViewAsType(source, R.id.acquiringBank, "field 'acquiringBank'", TextView.class);
        target.batchNumber = Utils.findRequiredViewAsType(source, R.id.batchNumber, "field 'batchNumber'", TextView.class);
        target.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", TextView.class);
        target.authorizationNumber = Utils.findRequiredViewAsType(source, R.id.authorizationNumber, "field 'authorizationNumber'", TextView.class);
        target.referenceNo = Utils.findRequiredViewAsType(source, R.id.referenceNo, "field 'referenceNo'", TextView.class);
        target.signImg = Utils.findRequiredViewAsType(source, R.id.signImg, "field 'signImg'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpActivity target = this.target;
        // Because target was cleared on the first call, any later call throws here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the layout's views be collected even if the activity
        // object is still referenced.
        target.transactionAmount = null;
        target.tradingStatus = null;
        target.transactionCardNumber = null;
        target.time = null;
        target.businessName = null;
        target.merchantID = null;
        target.terminalNumber = null;
        target.issuer = null;
        target.acquiringBank = null;
        target.batchNumber = null;
        target.voucherNumber = null;
        target.authorizationNumber = null;
        target.referenceNo = null;
        target.signImg = null;
        target.rootView = null;
        target.titlebarView = null;

        // Removing the listener stops the share view from calling back into an unbound activity.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
