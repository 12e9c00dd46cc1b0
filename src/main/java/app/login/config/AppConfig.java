/*
 * Holds process-wide configuration and timing state as public static fields with no methods, so
 * any code in the process can read or change them directly; only the atomic fields and the
 * volatile startUptime give cross-thread visibility guarantees. Wall-clock fields come from
 * System.currentTimeMillis, which can jump when the device clock is changed. Uptime fields come
 * from SystemClock.uptimeMillis, which only moves forward but pauses during deep sleep. A
 * difference taken between one kind and the other is therefore meaningless.
 */
package app.login.config;

import android.os.SystemClock;

import lib.onekey.sdk.listener.ActionListener;
import app.login.config.callback.Reporter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AppConfig {
    public static String accountInitV3Url = "https://sy.cl2009.com//flash/accountInit/v3";
    public static String accountInitV4Url = "https://sy.cl2009.com//flash/accountInit/v4";
    public static int activeCount = 0;
    public static boolean adEnabled = true;
    public static boolean analyticsEnabled = true;
    public static boolean autoStart = true;
    public static boolean cacheEnabled = true;
    public static boolean crashReportEnabled = true;
    public static boolean loggingEnabled = true;
    public static boolean networkEnabled = true;
    public static boolean sdkEnabled = true;
    public static int maxRetries = 4;
    public static long loadWallTime = System.currentTimeMillis();
    /**
     * Volatile, so a value written on one thread is seen by reads on any other thread; the static
     * block below sets its first value when the class loads.
     */
    public static volatile long startUptime;
    public static long pauseUptime;
    public static long resumeWallTime;
    public static long resumeUptime;
    public static long lastUptime;
    public static int stepIndex;
    public static boolean paused;
    public static boolean pendingInit;
    public static Reporter reporter;
    public static ActionListener tracker;
    public static long startWallTime = System.currentTimeMillis();
    public static AtomicInteger initCount = new AtomicInteger(0);
    /** 预初始化计数，每次初始化开始时清零。 */
    public static AtomicInteger counter = new AtomicInteger(0);
    /** 是否获取设备 oaid。 */
    public static boolean enabled = true;
    /** 初始化请求超时时间中预留给其他步骤的毫秒数。 */
    public static long timeOffset = 0;
    public static AtomicBoolean firstRun = new AtomicBoolean(true);
    public static AtomicBoolean loaded = new AtomicBoolean(false);
    public static AtomicBoolean connected = new AtomicBoolean(false);
    public static AtomicBoolean uploading = new AtomicBoolean(false);
    public static AtomicBoolean canRetry = new AtomicBoolean(false);
    public static AtomicBoolean closed = new AtomicBoolean(false);

    static {
        System.currentTimeMillis();
        // Field initializers and this block run in textual order during class loading, so the
        // wall-clock fields above are already set when these uptime baselines are taken.
        startUptime = SystemClock.uptimeMillis();
        pauseUptime = SystemClock.uptimeMillis();
        resumeWallTime = System.currentTimeMillis();
        resumeUptime = SystemClock.uptimeMillis();
        lastUptime = SystemClock.uptimeMillis();
        stepIndex = 0;
        paused = false;
    }
}
