package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/** A plain dialog in the given theme; the screens set its content and window themselves. */
public class CustomDialog2 extends Dialog {

    public CustomDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
