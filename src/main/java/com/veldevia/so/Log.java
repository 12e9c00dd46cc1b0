/*
 * Sends Android logging through the static DEBUG flag. Errors also go to an optional callback;
 * debug messages never do.
 */
package com.veldevia.so;

public class Log {
    public static boolean DEBUG = true;
    public static Callback callback;

    public static void d(String TAG, String logMessage) {
        if (DEBUG) android.util.Log.d(TAG, logMessage);
    }

    public static void e(String TAG, String logMessage) {
        // With DEBUG false the callback is skipped as well.
        if (DEBUG) {
            android.util.Log.e(TAG, logMessage);
            if (null != callback) callback.print(logMessage);
        }
    }

    public static void setCallback(Callback callback) {
        Log.callback = callback;
    }

    public interface Callback {
        void print(String str);
    }
}
