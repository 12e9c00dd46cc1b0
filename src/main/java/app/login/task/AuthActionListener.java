/*
 * Relays each action event from the authorization page to the owner's page listener when one is
 * set. It then writes a debug log entry with the type, code and message, whether or not a listener
 * is set.
 */
package app.login.task;

import app.ui.helper.LogUtils;
import lib.onekey.sdk.listener.ActionListener;
import app.common.AppUtils;

public class AuthActionListener implements ActionListener {
    public final h_2 owner;

    @Override
    public void onActionResult(int type, int code, String message) {
        if (owner.pageListener != null) {
            LogUtils.debug("setActionListener code=" + code + " type=" + type);
            owner.pageListener.onActionResult(type, code, message);
        }
        AppUtils.logDebug("ProcessShanYanLogger", "setAuthPageActionListener type", type, "code", code, "message", message);
    }

    public AuthActionListener(h_2 owner) {
        this.owner = owner;
    }

}
