/*
 * Binds SettingsActivity's title bar field and routes clicks on the logout, password, service and
 * advertising views to its single onClick; unbind detaches them again. Each clickable view is
 * stored in its own field so that its listener can be removed later.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as released.
     */
    public SettingsActivity target;

    public View logoutView;
    public View updatePassView;
    public View serviceTerminalView;
    public View advertisingView;

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // One local is reused for every lookup, so each view is stored in its field before the
        // next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.BtnLogout, "method 'onClick'");
        logoutView = view;
        // All four listeners call the same onClick, which tells them apart by view id; the
        // debouncing base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.updataPass, "method 'onClick'");
        updatePassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ServiceTerminal, "method 'onClick'");
        serviceTerminalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Advertising, "method 'onClick'");
        advertisingView = view;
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
        SettingsActivity target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;

        // Removing the listeners stops the views from keeping the activity reachable.
        logoutView.setOnClickListener(null);
        logoutView = null;
        updatePassView.setOnClickListener(null);
        updatePassView = null;
        serviceTerminalView.setOnClickListener(null);
        serviceTerminalView = null;
        advertisingView.setOnClickListener(null);
        advertisingView = null;
    }
}
