/*
 * Measures the phone number prefetch. When the callback fires, the elapsed milliseconds since the
 * given start time are saved to a shared static field and logged with the code and result.
 */
package app.login.ui;

import app.ui.helper.LogUtils;
import app.util.NetworkUtils;

/**
 * Callback to measure the execution time of the SDK prefetch API.
 */
public final class PrefetchTimingCallback implements f.c.a.g.d_2 {
    public final long startTime;

    public PrefetchTimingCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void a(int code, String result) {
        NetworkUtils.prefetchDuration = System.currentTimeMillis() - startTime;
        LogUtils.debug("预取号： code==" + code + "   result==" + result + " 耗时" + NetworkUtils.prefetchDuration);
    }
}
