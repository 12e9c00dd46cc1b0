package app.merchants.module.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** 监听软键盘的弹出与收起（根据窗口可见区域的变化）。 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View decorView;
    public InputCallback callback;
    public boolean keyboardShown;

    public KeyboardHelper(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardVisibilityListener(InputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = decorView.getRootView().getHeight();
        boolean shown = rootHeight - visible.bottom > rootHeight / 4;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (callback == null) {
            return;
        }
        if (shown) {
            callback.onKeyboardShow();
        } else {
            callback.onKeyboardHide();
        }
    }

    public interface InputCallback {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
