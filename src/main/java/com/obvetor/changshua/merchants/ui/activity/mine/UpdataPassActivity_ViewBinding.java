/*
 * Binds the change-password screen's views to its fields and routes clicks on pass_see and submit
 * to onClick. It keeps both clicked views so that unbind can remove their listeners.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UpdataPassActivity_ViewBinding implements Unbinder {
    public UpdataPassActivity target;

    public View passSeeView;
    public View submitView;

    @UiThread
    public UpdataPassActivity_ViewBinding(final UpdataPassActivity target, View source) {
        this.target = target;

        View view;
        // Four views are plain field bindings with no listener; each lookup throws if the id is
        // missing or the type differs.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.oldPass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'oldPass'", EditText.class);
        target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
        // pass_see is both a field and a click source, so it is cast to ImageView and also kept in
        // passSeeView.
        view = Utils.findRequiredView(source, R.id.pass_see, "field 'passSee' and method 'onClick'");
        target.passSee = Utils.castView(view, R.id.pass_see, "field 'passSee'", ImageView.class);
        passSeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // submit has no field in the activity; submitView is its only reference, held for unbind.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdataPassActivity target = this.target;
        // Throws on a second call because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.oldPass = null;
        target.pass = null;
        target.confirmPassword = null;
        target.passSee = null;

        // Detaching the listeners drops the anonymous classes that still reference the activity
        // through target.
        passSeeView.setOnClickListener(null);
        passSeeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
