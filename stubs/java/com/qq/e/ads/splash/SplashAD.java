/* Stand-in for the GDT (Tencent Ads) SDK's splash ad (com.qq.e.ads.splash.SplashAD), which Maven Central does not
   serve: there is no ad service here, so fetching reports "no ad" to the listener through the main Looper and the
   app goes on. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final String TAG = "GDTSplashAD";
    /** The code reported when no ad can be served. */
    public static final int NO_AD_CODE = 5004;

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Log.i(TAG, "fetchAndShowIn posId=" + posId + ": no ad service, reporting no ad");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(NO_AD_CODE, "no ad available"));
            }
        });
    }
}
