/*
 * Fills FeedbackActivity's annotated view fields from the bound layout and forwards clicks on the
 * back label to its back method; unbind reverses both steps. Required lookups throw an exception
 * naming the field when an id is missing from the layout, so every bound id must exist there.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    public View backView;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.et_public_content = Utils.findRequiredViewAsType(source, R.id.et_public_content, "field 'et_public_content'", EditText.class);
        target.et_font_count = Utils.findRequiredViewAsType(source, R.id.et_font_count, "field 'et_font_count'", TextView.class);
        target.et_image_count = Utils.findRequiredViewAsType(source, R.id.et_image_count, "field 'et_image_count'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.btn_publish_dynamic = Utils.findRequiredViewAsType(source, R.id.btn_publish_dynamic, "field 'btn_publish_dynamic'", LinearLayout.class);
        target.commitSuccess = Utils.findRequiredViewAsType(source, R.id.commitSuccess, "field 'commitSuccess'", LinearLayout.class);
        // One lookup serves both the field, after a cast checked against TextView, and the click
        // target.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        // The debouncing base drops a click that follows too closely on an accepted one before
        // calling back into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        target.netScroview = Utils.findRequiredViewAsType(source, R.id.netScroview, "field 'netScroview'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field reads null, so code running later must not use them.
        target.et_public_content = null;
        target.et_font_count = null;
        target.et_image_count = null;
        target.mRecyclerView = null;
        target.btn_publish_dynamic = null;
        target.commitSuccess = null;
        target.back = null;
        target.netScroview = null;

        // Detaching the listener stops the view from keeping the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
    }
}
