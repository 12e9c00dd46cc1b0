/*
 * Click handler that dismisses the Dialog given at construction, exactly as
 * BilingDialogCloseListener does.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

/**
 * 弹窗按钮的关闭处理类：点击后关闭弹窗。
 */
public final class BilingDialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    public BilingDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
