/*
 * Click handler that dismisses whichever Dialog was passed to its constructor. It is not tied to
 * any one dialog type.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

/**
 * 弹窗关闭按钮的处理类：点击后关闭弹窗。
 */
public final class BilingDialogCloseListener implements View.OnClickListener {
    private final Dialog dialog;

    public BilingDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
