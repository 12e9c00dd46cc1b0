/*
 * Collects a context, a target activity class, extras and an optional request code, then launches
 * the target in start(); from() keeps the context as the activity only when it is one, which
 * decides how start() launches.
 */
package app.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转构建器：from(context) 后设置 targetClass、getExtras() 中的参数与可选的 requestCode，再 start()。
 */
public class IntentBuilder {
    public Activity activity;
    public Context context;
    public Class<?> targetClass;
    public int requestCode = -1;
    public Intent intent = new Intent();
    public Bundle extras;

    public static IntentBuilder from(Context context) {
        IntentBuilder builder = new IntentBuilder();
        builder.context = context;
        if (context instanceof Activity) {
            builder.activity = (Activity) context;
        }
        return builder;
    }

    public final Bundle getExtras() {
        if (this.extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    /**
     * requestCode 小于 0 时用 startActivity，否则用 startActivityForResult（仅 Activity 可以）。
     */
    public void start() {
        // Returns without launching when the intent, context or target class is null, and any
        // exception thrown while launching is caught and ignored.
        try {
            if (intent == null || context == null || targetClass == null)
                return;
            intent.setClass(context, this.targetClass);
            intent.putExtras(getExtras());
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; an
            // Activity with the default requestCode of -1 takes the plain startActivity branch.
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (requestCode < 0) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (Throwable t) {
        }
    }
}
