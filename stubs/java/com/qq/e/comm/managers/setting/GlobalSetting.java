/* Stand-in for the GDT (Tencent Ads) SDK's global settings (com.qq.e.comm.managers.setting.GlobalSetting), which
   Maven Central does not serve: keeps the personalised-ads switch the app sets. */
package com.qq.e.comm.managers.setting;

import android.util.Log;

public final class GlobalSetting {
    private static volatile int personalizedState;

    private GlobalSetting() {
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
        Log.i("GDTGlobalSetting", "personalized state=" + state);
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }
}
