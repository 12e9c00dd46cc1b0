/*
 * Shows a centered message dialog, 80% of the screen wide, whose confirm and cancel buttons report
 * to a ConfirmListener and then dismiss it. While no listener has been set through
 * setOnBtnOnClickListener, neither button does anything and the dialog stays open.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;

import app.common.AppUtils;

public class ConfirmDialog2 implements View.OnClickListener {

    public Dialog       dialog;
    public TextView     messageView;
    public Button       cancelButton;
    public Button       confirmButton;
    public ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm(View btnView);

        void onCancel(View btnView);
    }

    public ConfirmDialog2(Context context, String message) {
        dialog = new Dialog(context, R.style.CenterTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.module_confirm_dialog_layout);
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080 px wide screen gives an 864 px wide window. The int cast drops any
        // fraction.
        lp.width = (int) (AppUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(lp);

        messageView = window.findViewById(R.id.message);
        cancelButton = window.findViewById(R.id.btn_cancel);
        confirmButton = window.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        messageView.setText(message);
    }

    @Override
    public void onClick(View v) {
        // Each branch calls the listener first and dismisses afterwards, and it passes the pressed
        // button view to the callback.
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm(v);
                    dialog.dismiss();
                }

                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(v);
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * 设置监听
     */
    public void setOnBtnOnClickListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
