/*
 * Switches the About Us screen's header between two looks as the content scrolls. Near the top the
 * status bar is transparent and the title bar has no background; further down both take the blue
 * title color.
 */
package app.mine.listeners;

import android.graphics.Color;
import android.view.View;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.activity.mine.AboutUsActivity;

import app.module.common.core.utils.StatusBarUtils;

/**
 * Listens to scroll events to dynamically alter the status and title bar colors.
 */
public final class AboutUsScrollListener implements View.OnScrollChangeListener {
    public final AboutUsActivity activity;

    public AboutUsScrollListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AboutUsActivity aboutUsActivity = this.activity;
        // Rechecked on every scroll event with a 5 pixel threshold: scrollY 5 stays transparent, 6
        // turns blue. Color 0 is fully transparent ARGB.
        if (scrollY <= 5) {
            StatusBarUtils.setTransparent(aboutUsActivity);
            aboutUsActivity.titlebarView.setBackgroundColor(0);
        } else {
            StatusBarUtils.setStatusBarColor(aboutUsActivity, R.color.color_titlebar_blue);
            aboutUsActivity.titlebarView.setBackgroundColor(Color.parseColor("#2F73FF"));
        }
    }
}
