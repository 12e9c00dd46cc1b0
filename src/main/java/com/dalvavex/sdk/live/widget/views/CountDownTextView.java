package com.dalvavex.sdk.live.widget.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 动作倒计时：startTime 后每秒显示剩余秒数，stopTime 停止计时。可在任意线程调用，计时在主线程进行。
 */
public class CountDownTextView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(String.valueOf(remaining));
            if (remaining > 0) {
                remaining--;
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTime(final int seconds) {
        onMain(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(tick);
                remaining = seconds;
                tick.run();
            }
        });
    }

    public void stopTime() {
        onMain(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(tick);
            }
        });
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            handler.post(action);
        }
    }
}
