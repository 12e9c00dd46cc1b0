/*
 * Delivers a stored result code and message to the owner's result listener when run, then makes
 * the owner's button clickable again.
 */
package app.login.task;

import android.widget.Button;

import lib.onekey.sdk.listener.ResultListener;

public class CallbackTask implements Runnable {
    public final h_2 owner;
    public final int code;
    public final String message;

    public CallbackTask(h_2 owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        ResultListener resultListener = owner.resultListener;
        if (resultListener != null) {
            resultListener.onResult(code, message);

            // 回调后恢复按钮可点击
            Button button = owner.button;
            if (button != null) {
                button.setClickable(true);
            }
        }
    }

}
