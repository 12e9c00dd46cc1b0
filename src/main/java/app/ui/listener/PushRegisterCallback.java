package app.ui.listener;

import android.util.Log;

import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;
import com.umeng.message.api.UPushRegisterCallback;

import app.text.StringUtils;
import app.util.LogUtils;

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
                String message = StringUtils.builder("deviceToken --> ").append(str).toString();
                if (LogUtils.isDebug) {
                    Log.d("**************", message);
                }
            }
        });
    }

    @Override
    public void onFailure(String str, String str2) {
        Log.d("MainActivity", "code:" + str + " msg:" + str2);
    }
}
