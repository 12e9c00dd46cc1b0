/*
 * Click handler that closes SettingsActivity's dialog. As a BaseClickListener, it reacts through
 * onSingleClick rather than onClick.
 */
package app.mine.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class DismissDialogClickListener extends BaseActivity.BaseClickListener {
    public final SettingsActivity activity;

    public DismissDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // Acts on the activity's dialog field, not on serviceDialog.
        activity.dialog.dismiss();
    }
}
