/* Stand-in for the Umeng push SDK (com.umeng.message.PushAgent), which Maven Central does not serve: there is no
   push service here; register() reports success through the app's callback (via the main Looper) with a device
   token made once per install (a random UUID kept in SharedPreferences). */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public final class PushAgent {
    private static final String TAG = "PushAgent";
    private static final String PREFS = "umeng_push_standin";
    private static final String KEY_TOKEN = "device_token";
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** An agent bound to the given context's application; its only state is the stored token. */
    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void register(final UPushRegisterCallback callback) {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        final String deviceToken = token;
        Log.d(TAG, "register: device token " + deviceToken);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void onAppStart() {
        Log.d(TAG, "onAppStart");
    }

    /** The device token of this install, or "" before register() made one. */
    public String getRegistrationId() {
        return prefs().getString(KEY_TOKEN, "");
    }
}
