package lib.onekey.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppUtils;

/** 一键登录相关的本地存储，与应用共用一个 SharedPreferences 文件。 */
public class PrefsUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return preferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }
}
