/*
 * Countdown for an SMS code button: each tick disables the TextView and shows the remaining
 * seconds in red, and finishing restores the retry text and makes it clickable again.
 */
package app.ui.helper;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SmsCountDownTimer extends CountDownTimer {
    public TextView textView;

    public SmsCountDownTimer(TextView textView, long millisInFuture,
                             long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Seconds come from integer division, so 59999 ms shows 59; the text is set first so the
        // span below wraps the shown string, colouring its first two characters "59".
        textView.setText(millisUntilFinished / 1000 + "秒后可重试");
        SpannableString newText = new SpannableString(
                textView.getText().toString());
        newText.setSpan(new ForegroundColorSpan(Color.RED), 0,
                String.valueOf(millisUntilFinished / 1000).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(newText);
    }
}
