/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: a
   double-click guard, true when the previous call was less than 800 ms ago in the same running application. */
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public final class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime = -TIME;
    private static Object lastApplication;

    private DoubleUtils() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        Object application = currentApplication();
        if (application == lastApplication && now - lastClickTime < TIME) {
            return true;
        }
        lastApplication = application;
        lastClickTime = now;
        return false;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
