/* Stand-in for the Brivivan face-will SDK's logger (com.brivivan.facebodywill.utils.LogUtil), not served: debug
 * lines to logcat while debug logging is on. */
package com.brivivan.facebodywill.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "FaceWillSdk";
    private static final boolean debug = true;

    public static boolean getDebug() {
        return debug;
    }

    public static void d(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
