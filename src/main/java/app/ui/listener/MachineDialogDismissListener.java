/*
 * Closes the dialog it was built with when the bound view is clicked; it holds no reference to any
 * activity.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.MachineInformationActivity;

public final class MachineDialogDismissListener implements View.OnClickListener {
    /**
     * The dialog is fixed at construction, so each listener closes only that one instance.
     */
    public final Dialog dialog;

    public MachineDialogDismissListener(Dialog dialog) {
        this.dialog = dialog; // 构造函数初始化对话框
    }

    @Override
    public final void onClick(View v) { // 点击事件回调
        int initialState = MachineInformationActivity.INITIAL_STATE;
        dialog.dismiss(); // 关闭对话框
    }
}
