package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Keeps one id for this installation: made once, then read from the preferences. */
public class DeviceIdLoader {
    public static volatile DeviceIdLoader instance;
    public static final Object lock = new Object();
    public final Context context;
    public String cachedId;

    public DeviceIdLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init() {
        cachedId = prefs().getString("device_id", null);
    }

    public String loadId() {
        String id = prefs().getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString("device_id", id).apply();
        }
        cachedId = id;
        return id;
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences("device_identity", Context.MODE_PRIVATE);
    }
}
