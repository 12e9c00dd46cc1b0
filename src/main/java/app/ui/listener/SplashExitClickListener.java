/*
 * Handles declining the splash screen's privacy dialog: it closes the dialog, stores true under
 * SP_IS_FIRST_ENTER_APP, and finishes the activity.
 */
package app.ui.listener;

import android.view.View;

import com.luck.picture.lib.tools.SPUtils;
import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;

public final class SplashExitClickListener implements View.OnClickListener {
    public final SpalshActivity activity;

    public SplashExitClickListener(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.privacyDialog.dismiss();
        SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", true);
        activity.finish();
    }
}
