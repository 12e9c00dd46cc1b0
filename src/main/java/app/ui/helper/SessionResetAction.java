/*
 * Shared stateless click action that ignores its arguments and asks AppManager first to finish all
 * activities, then to exit the app.
 */
package app.ui.helper;

import android.content.Context;
import android.view.View;

import app.login.config.AppManager;
import lib.onekey.sdk.listener.ClickAction;

public final class SessionResetAction implements ClickAction {
    public static final SessionResetAction INSTANCE = new SessionResetAction();

    @Override
    public final void perform(Context ctx, View view) {
        AppManager.getInstance().finishAllActivities();
        AppManager.getInstance().exitApp();
    }
}
