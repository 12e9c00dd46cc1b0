/*
 * Callback a stores in the static NetworkUtils.elapsedTime the milliseconds from startTime to the
 * call; for example, 1000 and 1350 give 350.
 */
package app.startup;

import app.util.NetworkUtils;

public final class StartTimeRecorder implements f.c.a.g.d_2 {
    public final long startTime;

    @Override
    public final void a(int code, String message) {
        // time elapsed since the start request was issued
        NetworkUtils.elapsedTime = System.currentTimeMillis() - startTime;
    }

    public StartTimeRecorder(long startTime) {
        this.startTime = startTime;
    }
}
