package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** 软键盘的显示、隐藏与状态判断。 */
public class KeyboardUtils {

    public final Context context;
    public final InputMethodManager inputMethodManager;

    public KeyboardUtils(Context context) {
        this.context = context;
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static KeyboardUtils getInstance(Context context) {
        return new KeyboardUtils(context);
    }

    /** 可见区域比根视图矮出屏幕高度的 1/4 以上时认为软键盘在显示。 */
    public static boolean isSoftInputShown(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = decorView.getRootView().getHeight();
        return rootHeight - visible.bottom > rootHeight / 4;
    }

    /** 为当前获得焦点的输入框弹出软键盘。 */
    public void show() {
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (inputMethodManager == null) {
            return;
        }
        if (focus != null) {
            inputMethodManager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public void hideSoftInput(EditText editText) {
        if (inputMethodManager != null && editText != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
