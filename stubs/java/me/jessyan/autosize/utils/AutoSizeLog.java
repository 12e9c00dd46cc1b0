/* Stand-in for AndroidAutoSize's logger (me.jessyan.autosize.utils.AutoSizeLog), which Maven Central does not serve:
   writes to android.util.Log. */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class AutoSizeLog {
    private static final String TAG = "AndroidAutoSize";

    private AutoSizeLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
