/*
 * Writes debug, info and error messages under the log tag "flog" only while the static enabled
 * flag, true by default, stays set.
 */
package app.ui.helper;

import android.util.Log;

/** 调试日志工具。 */
public class LogUtils {

    public static boolean enabled = true;

    public static void debug(String msg) {
        if (enabled) {
            Log.d("flog", msg);
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i("flog", msg);
        }
    }

    public static void error(CharSequence msg) {
        if (enabled) {
            Log.e("flog", String.valueOf(msg));
        }
    }
}
