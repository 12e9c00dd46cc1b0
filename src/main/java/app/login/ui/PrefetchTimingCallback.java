package app.login.ui;

import app.util.LogUtils;
import app.util.NetworkUtils;
import quicklogin.listener.PhoneInfoListener;

/**
 * Callback to measure the execution time of the SDK prefetch API.
 */
public final class PrefetchTimingCallback implements PhoneInfoListener {
    public final long startTime;

    public PrefetchTimingCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void onPhoneInfoResult(int code, String result) {
        NetworkUtils.prefetchDuration = System.currentTimeMillis() - startTime;
        LogUtils.log("预取号： code==" + code + "   result==" + result + " 耗时" + NetworkUtils.prefetchDuration);
    }
}
