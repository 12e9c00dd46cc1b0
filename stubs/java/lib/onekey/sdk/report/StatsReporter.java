/* Stand-in for the statistics reporter inside the carrier "one-click login" SDK
 * (lib.onekey.sdk.report.StatsReporter in the app), which Maven Central does not serve: analytics only log here. */
package lib.onekey.sdk.report;

import android.util.Log;

public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    /** Logs one start report: its delay, the uptime and the wall time at which it was made. */
    public void report(int delay, long uptimeMillis, long wallTimeMillis) {
        Log.i("OneKeyLogin", "stats delay=" + delay + " uptime=" + uptimeMillis + " time=" + wallTimeMillis);
    }
}
