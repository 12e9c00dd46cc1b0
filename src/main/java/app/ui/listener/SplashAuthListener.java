/*
 * Handles the splash screen's authorization result and stores the elapsed time since startTime in
 * NetworkUtils.authorizeDuration. For any code other than 1000, it shows innerDesc from the result
 * and sends the user to the login screen.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;

import org.json.JSONObject;

import app.ui.helper.LogUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils2;

public final class SplashAuthListener implements f.c.a.g.h_2 {
    public final SpalshActivity activity;
    public final long startTime;

    @Override
    public final void a(int code, String result) {
        NetworkUtils.authorizeDuration = System.currentTimeMillis() - startTime;
        LogUtils.debug("拉取授权 " + code + " result=" + result + " 耗时" + NetworkUtils.authorizeDuration);
        // When offline, a network toast is shown and return skips the final h(false) call, but the
        // finally block still runs goToLogin.
        if (code != 1000) {
            try {
                if (NetworkUtils.isNetworkConnected(activity)) {
                    // A result that is not JSON lands in the catch, is logged, and still reaches
                    // goToLogin and h(false).
                    LogUtils.debug("openLoginAuthshowShort=" + new JSONObject(result).optString("innerDesc"));
                    ToastUtils2.show(activity, new JSONObject(result).optString("innerDesc"));
                } else {
                    ToastUtils2.show(App.context, "您的网络开小差啦~");
                    return;
                }
            } catch (Exception e) {
                LogUtils.debug("openLoginAuth Exception=" + e);
            } finally {
                activity.goToLogin();
            }
        }
        f.c.a.a_2.b().h(false);
    }

    public SplashAuthListener(SpalshActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
}
