/* Stand-in for the MultiWaveHeader view (com.scwang.wave.MultiWaveHeader), which Maven Central does not serve:
   draws layered waves whose level is the progress (0..1). The app calls b(progress, duration), the obfuscated
   "set progress with animation" of the library, kept under that name. */
package com.scwang.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float progress;
    private ValueAnimator animator;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        this.progress = clamp(progress);
        invalidate();
    }

    /** Moves the wave level from the current progress to {@code progress} (0..1) over {@code duration} ms. */
    public void b(float progress, long duration) {
        float target = clamp(progress);
        if (animator != null) {
            animator.cancel();
        }
        if (duration <= 0) {
            setProgress(target);
            return;
        }
        final ValueAnimator anim = ValueAnimator.ofFloat(this.progress, target);
        anim.setDuration(duration);
        anim.addUpdateListener(a -> {
            MultiWaveHeader.this.progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator = anim;
        anim.start();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || progress <= 0f) {
            return;
        }
        float level = height * (1f - progress);
        float amplitude = Math.min(height * 0.08f, 24 * getResources().getDisplayMetrics().density);
        int[] alphas = {0x55, 0x88, 0xCC};
        float[] phases = {0f, (float) (Math.PI / 2), (float) Math.PI};
        for (int layer = 0; layer < alphas.length; layer++) {
            paint.setColor(Color.argb(alphas[layer], 255, 255, 255));
            path.reset();
            path.moveTo(0, height);
            for (int x = 0; x <= width; x += 4) {
                double angle = 2 * Math.PI * x / width + phases[layer] + 2 * Math.PI * progress;
                path.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
            }
            path.lineTo(width, height);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
