/*
 * Reapplies full-screen mode on the splash screen each time the system UI visibility changes,
 * whatever the new visibility flags are.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;

public final class SplashUiVisibilityListener2 implements View.OnSystemUiVisibilityChangeListener {
    public final SpalshActivity activity;

    public SplashUiVisibilityListener2(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        activity.setFullScreen();
    }
}
