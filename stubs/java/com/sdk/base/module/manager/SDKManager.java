/* Stand-in for the China Unicom auth SDK's manager (com.sdk.base.module.manager.SDKManager), which Maven Central does
 * not serve. The app only switches its debug log; the carrier sign-in itself is not rebuilt. */
package com.sdk.base.module.manager;

import android.util.Log;

public class SDKManager {
    private static volatile boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
        Log.i("CuccAuth", "debug " + (enabled ? "on" : "off"));
    }
}
