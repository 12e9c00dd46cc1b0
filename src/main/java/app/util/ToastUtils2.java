package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** 短时提示。 */
public class ToastUtils2 {

    public static void show(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
