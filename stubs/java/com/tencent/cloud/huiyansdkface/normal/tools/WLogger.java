/* Stand-in for the Tencent face SDK's logger (com.tencent.cloud.huiyansdkface.normal.tools.WLogger), not served:
 * lines to logcat. */
package com.tencent.cloud.huiyansdkface.normal.tools;

import android.util.Log;

public class WLogger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
