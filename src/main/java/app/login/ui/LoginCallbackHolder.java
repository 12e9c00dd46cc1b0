package app.login.ui;

import quicklogin.listener.AuthPageListener;

/**
 * Shared stateless instance of the auth page listener.
 */
public final class LoginCallbackHolder implements AuthPageListener {
    public static final LoginCallbackHolder INSTANCE = new LoginCallbackHolder();
}
