/* Stand-in for the China Mobile auth SDK's entry class (obfuscated as com.cmic.gen.sdk.auth.c_2 in the app), which
 * Maven Central does not serve. The app only switches its debug log; the carrier sign-in itself is not rebuilt. */
package com.cmic.gen.sdk.auth;

import android.util.Log;

public class c_2 {
    private static volatile boolean debug;

    public static void setDebugMode(boolean enabled) {
        debug = enabled;
        Log.i("CmccAuth", "debug mode " + (enabled ? "on" : "off"));
    }
}
