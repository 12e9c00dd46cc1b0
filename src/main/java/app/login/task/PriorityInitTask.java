/*
 * Each run wipes the stored uuid and zeroes the shared counter before the report is sent.
 */
package app.login.task;

import android.os.SystemClock;

import app.login.config.AppConfig;
import lib.onekey.sdk.report.StatsReporter;
import lib.onekey.sdk.util.PrefsUtil;

/**
 * 清空uuid、重置计数并提升线程优先级后上报
 */
public class PriorityInitTask implements Runnable {
    public final h_2 owner;
    public final int delay;

    public PriorityInitTask(h_2 owner, int delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public void run() {
        PrefsUtil.putString(owner.context, "uuid", "");
        AppConfig.counter.set(0);
        // -20 is the most favourable Linux nice value; it applies to the thread running this task
        // and stays in effect after run returns.
        android.os.Process.setThreadPriority(-20);
        StatsReporter.getInstance().report(delay, SystemClock.uptimeMillis(), System.currentTimeMillis());
    }

}
