package app.device;

import android.content.Context;
import android.provider.Settings;

/** The device's own id. */
public class DeviceIdProvider {
    public static String readDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
