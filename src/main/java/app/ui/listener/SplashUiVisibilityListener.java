/*
 * Re-applies the splash screen's immersive mode on every system UI visibility change, for example
 * when the system bars are brought into view.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;

/**
 * 启动页系统 UI 可见性变化监听器：每次变化时再次调用 applyImmersiveMode()。
 */
public final class SplashUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private final SpalshActivity activity;

    public SplashUiVisibilityListener(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The visibility flags are ignored, so any change triggers the call.
        activity.setImmersiveMode();
    }
}
