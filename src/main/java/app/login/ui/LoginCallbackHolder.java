package app.login.ui;

import lib.onekey.sdk.listener.ActionListener;

/**
 * Shared stateless instance of the auth page listener.
 */
public final class LoginCallbackHolder implements ActionListener {
    public static final LoginCallbackHolder INSTANCE = new LoginCallbackHolder();

    @Override
    public void onActionResult(int type, int code, String message) {
    }
}
