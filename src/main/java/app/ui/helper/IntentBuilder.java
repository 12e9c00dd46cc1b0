package app.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IntentBuilder {
    public Activity activity;
    public Class<?> targetClass;
    public int requestCode = -1;
    public Intent intent = new Intent();
    public Bundle extras;

    public static IntentBuilder create(Activity activity) {
        IntentBuilder builder = new IntentBuilder();
        builder.activity = activity;
        return builder;
    }

    public final Bundle getExtras() {
        if (this.extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public void start() {
        try {
            if (intent == null || activity == null || targetClass == null)
                return;
            intent.setClass(activity, this.targetClass);
            intent.putExtras(getExtras());
            if (requestCode < 0) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (Throwable t) {
        }
    }
}
