/*
 * Shows a centred confirmation dialog at 80% of the screen width with a message, and forwards
 * button taps to a DualButtonListener before dismissing. Both constructors set up the same layout:
 * the longer one labels both buttons, while the shorter one labels only the negative button and
 * hides the divider. In both, showBtn set to true hides the positive button so only the negative
 * one remains, and b controls both outside-touch and back-key cancelling.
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

public class ConfirmDialog implements View.OnClickListener {

    public Dialog dialog;
    public View divider;
    public TextView messageView;
    public Button positiveButton, negativeButton;
    /**
     * Set from the showBtn argument; when it is true, the positive button is hidden.
     */
    public boolean hideSecondary;
    public DualButtonListener listener;

    /**
     * @param b           点击外部区域是否返回
     * @param showBtn     是否仅显示一个按钮？
     * @param positiveBtn 第一个按钮确定
     * @param negativeBtn 第二个按钮 取消
     */
    public ConfirmDialog(Context context, String showText, boolean b, boolean showBtn, String positiveBtn, String negativeBtn) {
        this.hideSecondary = showBtn;
        dialog = new Dialog(context, R.style.Dialog_NoTitle_Gb);
        dialog.setCanceledOnTouchOutside(b);
        dialog.setCancelable(b);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);

        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 720-pixel-wide screen gives a dialog 576 pixels wide.
        lp.width = (int) (AppUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(lp);

        divider = window.findViewById(R.id.divider);
        messageView = (TextView) window.findViewById(R.id.message);
        positiveButton = (Button) window.findViewById(R.id.button_positive);
        negativeButton = (Button) window.findViewById(R.id.button_negative);
        positiveButton.setText(positiveBtn);
        negativeButton.setText(negativeBtn);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // The button is hidden after its click listener is attached, so it stays wired but cannot
        // be tapped.
        if (hideSecondary) {
            positiveButton.setVisibility(View.GONE);
        }

        messageView.setText(showText);

    }

    /**
     * Leaves the positive button's text as the layout defines it and hides the divider; the other
     * arguments work as they do in the longer constructor.
     */
    public ConfirmDialog(Context context, String showText, boolean b, boolean showBtn, String negativeBtn) {
        this.hideSecondary = showBtn;
        dialog = new Dialog(context, R.style.Dialog_NoTitle_Gb);
        dialog.setCanceledOnTouchOutside(b);
        dialog.setCancelable(b);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (AppUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(lp);

        divider = window.findViewById(R.id.divider);
        messageView = (TextView) window.findViewById(R.id.message);
        positiveButton = (Button) window.findViewById(R.id.button_positive);
        negativeButton = (Button) window.findViewById(R.id.button_negative);
        negativeButton.setText(negativeBtn);
        divider.setVisibility(View.GONE);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        if (hideSecondary) {
            positiveButton.setVisibility(View.GONE);
        }

        messageView.setText(showText);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_positive:
                if (listener != null) {
                    listener.onPositive(v);
                }
                // Each button dismisses the dialog after its callback, whether or not a listener
                // is set.
                dialog.dismiss();
                break;

            case R.id.button_negative:
                if (listener != null) {
                    listener.onNegative(v);
                }
                dialog.dismiss();
                break;
        }
    }


    public interface DualButtonListener {
        void onPositive(View view);

        void onNegative(View view);
    }

    /**
     * 为Button绑定监听器
     */
    public void setOnBtnOnClickListener(DualButtonListener listener) {
        this.listener = listener;

    }

}
