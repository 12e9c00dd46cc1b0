/* Stand-in for the China Unicom account SDK's helper (com.unikuwei.mianmi.account.shield.UniAccountHelper), which
 * Maven Central does not serve. The app only switches its log; the carrier sign-in itself is not rebuilt. */
package com.unikuwei.mianmi.account.shield;

import android.util.Log;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();
    private volatile boolean logEnabled;

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean enabled) {
        logEnabled = enabled;
        Log.i("UniAccount", "log " + (enabled ? "on" : "off"));
    }
}
