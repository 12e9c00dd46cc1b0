/*
 * Counts down for the resend-code text view. Each tick shows the whole seconds left followed by a
 * resend suffix, and on finish the view is re-enabled and shows the get-code label again.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;

public class CodeCountdownTimer extends CountDownTimer {
    public final TextView textView;

    public CodeCountdownTimer(CardManageFragment fragment, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }
    @Override
    public void onFinish() {
        this.textView.setEnabled(true);
        this.textView.setText("获取验证码");
        cancel();
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms left shows 59.
        this.textView.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");
    }
}
