/*
 * Receives the push registration result for SpalshActivity. On success, the device token is logged
 * on the UI thread when LogUtils is enabled. On failure, the code and message are logged directly.
 */
package app.ui.listener;

import android.util.Log;

import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;
import com.umeng.message.api.UPushRegisterCallback;

import app.util.text.StringUtils;
import app.ui.helper.LogUtils;

public class PushRegisterCallback implements UPushRegisterCallback {
    public final SpalshActivity activity;

    public PushRegisterCallback(SpalshActivity spalshActivity) {
        this.activity = spalshActivity;
    }

    @Override
    public void onSuccess(final String str) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                String message = StringUtils.createBuilder("deviceToken --> ").append(str).toString();
                // The message is built even when logging is off; only the Log call depends on
                // LogUtils.enabled.
                if (LogUtils.enabled) {
                    Log.d("**************", message);
                }
            }
        });
    }

    @Override
    public void onFailure(String str, String str2) {
        // Unlike the success path, failure is logged whatever LogUtils.enabled is set to.
        Log.d("MainActivity", "code:" + str + " msg:" + str2);
    }
}
