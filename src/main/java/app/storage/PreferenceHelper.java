package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppUtils;

/** 应用的 SharedPreferences（与 AppUtils 同一个文件）。 */
public class PreferenceHelper {

    public final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }
}
