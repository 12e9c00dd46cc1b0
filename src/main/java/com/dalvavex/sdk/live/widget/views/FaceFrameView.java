/*
 * When no image is set, this image view draws a face-capture frame. It has a dark band across the
 * top of a centred circle with an optional action caption, black masking outside the circle, a
 * grey ring whose glow shows pass or fail, and a blue progress ring split into equal steps.
 * Callers set the step count with setMaxStep, move between steps with setCurrentStepIndex, and
 * give 0–100 progress for the current step through setProgress or setProgressWithAnimation. The
 * ring diameter is taken from the view size in onSizeChanged.
 */
package com.dalvavex.sdk.live.widget.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvetor.changshua.merchants.R;

public class FaceFrameView extends AppCompatImageView {
    /**
     * Degrees trimmed from the end of every step arc, which leaves a visible gap between
     * neighbouring steps.
     */
    private final int cut = 5;

    public FaceFrameView(Context context) {
        super(context);
    }

    public FaceFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final int PROGRESSBAR_BG_COLOR = Color.parseColor("#c3c3c3");

    private final int PROGRESSBAR_COLOR = Color.parseColor("#006cff");

    private boolean isPass = true;

    private int diameter;

    private int maxStep = 1;
    private int stepAngle = 360;
    private int currentStepIndex = 0;

    private int progress = 0;
    private String actionName;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Once an image is set, the whole frame drawing is skipped and only the image shows.
        if (getDrawable() != null) {
            return;
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Bounds of the ring circle, centred in the view using integer division. For example, a
        // 600x900 view with diameter 400 gives left 100, top 250, right 500 and bottom 650.
        float left = getWidth() / 2 - diameter / 2;
        float top = getHeight() / 2 - diameter / 2;
        float right = getWidth() / 2 + diameter / 2;
        float bottom = getHeight() / 2 + diameter / 2;
        RectF radialRectF = new RectF(left, top, right, bottom);
        paint.setColor(Color.parseColor("#B2000000"));
        paint.setStyle(Paint.Style.FILL);
        // Fill style with useCenter false fills the segment between the arc and its chord. The arc
        // starts at -138° and sweeps 96°, ending at -42°, so it shades a band across the top of
        // the circle.
        canvas.drawArc(radialRectF, -180 + 42, 180 - 42 - 42, false, paint);

        if (!TextUtils.isEmpty(actionName)) {
            paint.setColor(Color.WHITE);

            paint.setTextSize(diameter / 15);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            float y = fontTotalHeight / 2 - fontMetrics.bottom;

            // The caption sits diameter/11 below the top of the circle, and y shifts the baseline
            // so the text is vertically centred on that point.
            float centerY = getHeight() / 2 - diameter / 2 + diameter / 11 + y;
            canvas.drawText(actionName, getWidth() / 2, centerY, paint);
        }

        //绘制外投影
        paint.setStyle(Paint.Style.STROKE);
        // A stroke of width 2×diameter on radius 1.5×diameter−1 spans from radius diameter/2−1 out
        // to 2.5×diameter−1. This blacks out everything outside the ring.
        paint.setStrokeWidth(diameter * 2);
        paint.setColor(getResources().getColor(R.color.jy_black));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, diameter + diameter / 2 - 1, paint);

        //绘制外黑色的边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(diameter / 4);
        paint.setColor(getResources().getColor(R.color.jy_black));
        // The stroke is centred on the view edges, so only its inner half of diameter/8 is
        // visible.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        //绘制进度条背景
        paint.setColor(PROGRESSBAR_BG_COLOR);
        paint.setStrokeWidth(10);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The glow colour follows isPass. Because the shadow layer is never cleared, the progress
        // arcs drawn later with this paint carry the same glow.
        paint.setShadowLayer(20, 0, 0, isPass ? PROGRESSBAR_COLOR : Color.RED);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, diameter / 2, paint);

        //绘制已完成动作的进度
        paint.setColor(PROGRESSBAR_COLOR);

        // Completed steps are drawn first, then the current step's partial arc. Its sweep is
        // stepAngle*progress/100 minus cut, floored at 0; for example, stepAngle 120 at progress
        // 50 sweeps 55°.
        if (currentStepIndex > 0) {
            for (int i = 0; i < currentStepIndex; i++) {
                // Each completed step starts at 90°, the bottom of the circle, and runs clockwise.
                // For example, with 3 steps the first arc covers 90° to 205°.
                canvas.drawArc(radialRectF, 90 + i * stepAngle, stepAngle - cut, false, paint);
            }
        }

        //绘制正在进行动作的进度
        canvas.drawArc(radialRectF, 90 + currentStepIndex * stepAngle, Math.max(0, stepAngle * progress / 100 - cut), false, paint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The ring diameter is two thirds of the shorter side, so a 600x900 view gives 400.
        diameter = Math.min(w, h) * 2 / 3;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
        postInvalidate();
    }

    public void setCurrentStepIndex(int currentStepIndex) {
        // The index is capped at the last step but not floored at zero. Moving to a step resets
        // its progress to 0.
        this.currentStepIndex = Math.min(maxStep - 1, currentStepIndex);
        this.progress = 0;
        postInvalidate();
    }

    public void setMaxStep(int maxStep) {
        // Values below 1 become 1, so the division never divides by zero. 360/maxStep rounds down,
        // so 7 steps give 51° each. No redraw is requested here, so the change shows on the next
        // invalidate.
        this.maxStep = Math.max(maxStep, 1);
        this.stepAngle = 360 / this.maxStep;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setProgressWithAnimation(int progress) {
        // Skips the animation when progress is already at the target value.
        if (this.progress == progress) {
            return;
        }

        // Animates linearly toward the target over 350 ms. Each frame calls setProgress through
        // the property name "progress", and that call triggers a redraw.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "progress", progress);
        objectAnimator.setDuration(350);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    public void updatePass(boolean isPass) {
        this.isPass = isPass;
        postInvalidate();
    }
}
