/*
 * Finishes a phone authorization request for the login screen. It records how long the request
 * took since the start time given at construction, then logs the code and result. On any code
 * other than 1000 it shows the result's innerDesc as a toast and clears the login session. Every
 * call, whatever the code, ends by dismissing the progress dialog and calling
 * f.c.a.a_2.b().h(false).
 */
package app.login.ui;

import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;

import app.ui.helper.LogUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils2;

import org.json.JSONObject;

/**
 * Callback handler for the phone authorization process.
 */
public final class AuthorizeCallback implements f.c.a.g.h_2 {
    public final LoginActivity activity;
    public final long startTime;

    public AuthorizeCallback(LoginActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void a(int code, String result) {
        LoginActivity activity = this.activity;
        // The elapsed milliseconds go into a shared static field, so the last callback to run
        // wins. For example, a start of 1000 and a callback at 1450 store 450.
        NetworkUtils.authorizeDuration = System.currentTimeMillis() - this.startTime;
        LogUtils.debug("拉取授权 " + code + " result=" + result + " 耗时" + NetworkUtils.authorizeDuration);
        if (code != 1000) {
            try {
                // A result that is not JSON throws here. The exception is swallowed and no toast
                // appears, while finally still clears the session.
                ToastUtils2.show(activity, new JSONObject(result).optString("innerDesc"));
            } catch (Exception e2) {
            } finally {
                activity.clearSession();
            }
        }
        activity.dismissCustomDialog();
        f.c.a.a_2.b().h(false);
    }
}
