/*
 * Logout click handler for SettingsActivity: it closes the current dialog, shows a logging-out
 * progress dialog, then passes a new SettingsExitCallback bound to the same activity into
 * f.c.a.a_2.b().c.
 */
package app.mine.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class LogoutClickListener extends BaseActivity.BaseClickListener {
    public final SettingsActivity activity;

    public LogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.dialog.dismiss();
        activity.showCustomDialog("正在退出登录...");
        // The callback holds the activity, so it can act on the activity's state when it is
        // invoked.
        f.c.a.a_2.b().c(new SettingsExitCallback(activity));
    }
}
