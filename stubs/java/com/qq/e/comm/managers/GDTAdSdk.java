/* Stand-in for the GDT (Tencent Ads) SDK entry point (com.qq.e.comm.managers.GDTAdSdk), which Maven Central does not
   serve: initialisation only logs. */
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        Log.i("GDTAdSdk", "init appId=" + appId);
    }
}
