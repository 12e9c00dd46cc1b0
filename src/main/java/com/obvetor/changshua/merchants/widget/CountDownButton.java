package com.obvetor.changshua.merchants.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The "get code" button: after start() it counts down 60 seconds, disabled, then offers the code again. */
public class CountDownButton extends AppCompatButton {
    public static final long TOTAL = 60_000;
    public CountDownTimer timer;
    public CharSequence idleText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        idleText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            reset();
        }
    }

    public boolean isFinish() {
        return timer == null;
    }

    public void reset() {
        timer = null;
        setEnabled(true);
        setText(idleText);
    }
}
