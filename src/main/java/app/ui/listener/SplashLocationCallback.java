/*
 * Stores in NetworkUtils.prefetchDuration the milliseconds from startTime until this callback
 * fires, ignoring the error code and detail it receives.
 */
package app.ui.listener;

import app.util.NetworkUtils;

public final class SplashLocationCallback implements f.c.a.g.d_2 {
    public final long startTime;

    public SplashLocationCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void a(int errorCode, String locationDetail) {
        NetworkUtils.prefetchDuration = System.currentTimeMillis() - startTime;
    }
}
