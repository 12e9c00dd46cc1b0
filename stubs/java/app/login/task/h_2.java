/* Stand-in for the controller inside the carrier "one-click login" SDK (obfuscated as app.login.task.h_2 in the app),
 * which Maven Central does not serve: one instance that holds the app's listener for actions on the auth page (g). */
package app.login.task;

import android.content.Context;
import android.widget.Button;

import lib.onekey.sdk.listener.ActionListener;
import lib.onekey.sdk.listener.CompletionListener;
import lib.onekey.sdk.listener.ResultListener;

public class h_2 {
    private static final h_2 INSTANCE = new h_2();

    /** The app's listener for actions on the auth page. */
    public volatile ActionListener g;
    /** The auth page's listener, result listener, login button, response callback and context. */
    public volatile ActionListener pageListener;
    public volatile ResultListener resultListener;
    public Button button;
    public volatile CompletionListener responseCallback;
    public Context context;

    /** The single controller. */
    public static h_2 a() {
        return INSTANCE;
    }
}
