/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: an in-process
   broadcast bus. Receivers registered for an action get every Intent sent with that action, delivered on the main
   Looper; the stand-in's preview uses it to report a deleted entry. */
package com.luck.picture.lib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BroadcastManager {
    private static BroadcastManager instance;

    private final Context appContext;
    private final Map<String, List<BroadcastReceiver>> receivers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BroadcastManager(Context context) {
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, String... actions) {
        if (receiver == null || actions == null) {
            return;
        }
        for (String action : actions) {
            List<BroadcastReceiver> list = receivers.get(action);
            if (list == null) {
                list = new ArrayList<>();
                receivers.put(action, list);
            }
            if (!list.contains(receiver)) {
                list.add(receiver);
            }
        }
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver, String... actions) {
        if (receiver == null) {
            return;
        }
        if (actions == null || actions.length == 0) {
            for (List<BroadcastReceiver> list : receivers.values()) {
                list.remove(receiver);
            }
            return;
        }
        for (String action : actions) {
            List<BroadcastReceiver> list = receivers.get(action);
            if (list != null) {
                list.remove(receiver);
            }
        }
    }

    /** Delivers the Intent to the receivers of its action on the main Looper. */
    public void sendBroadcast(final Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        final List<BroadcastReceiver> targets;
        synchronized (this) {
            List<BroadcastReceiver> list = receivers.get(intent.getAction());
            targets = list == null ? new ArrayList<BroadcastReceiver>() : new ArrayList<>(list);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : targets) {
                    receiver.onReceive(appContext, intent);
                }
            }
        });
    }
}
