/*
 * Binds the views of the web view screen's layout to a WebViewActivity's fields and sends clicks
 * on the return and other buttons to it. The constructor looks up each view by id in the given
 * source, casts it and stores it on the target. unbind later clears those fields and detaches both
 * click listeners, and may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.IconFontTextView;

public class WebViewActivity_ViewBinding implements Unbinder {
    public WebViewActivity target;
    /**
     * Kept apart from target.tvReturn and target.tvOther so that unbind can still reach the
     * clicked views and remove their listeners after the activity's fields are nulled.
     */
    public View viewTvReturn;
    public View viewTvOther;

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from source or the view is of another
        // class, and the quoted text names the field in that error.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        viewTvReturn = view;
        // Both clickable views call the same onViewClicked, which has to tell them apart by the
        // view passed in. The debouncing listener drops a repeat tap that arrives before the
        // previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", IconFontTextView.class);
        viewTvOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTopbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_topbar_layout, "field 'rlTopbarLayout'", RelativeLayout.class);
        target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webView_container, "field 'webViewContainer'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvReturn = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.rlTopbarLayout = null;
        target.webViewContainer = null;

        viewTvReturn.setOnClickListener(null);
        viewTvReturn = null;
        viewTvOther.setOnClickListener(null);
        viewTvOther = null;
    }
}
