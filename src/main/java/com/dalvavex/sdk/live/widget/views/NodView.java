/*
 * A plain view whose background is a looping two-frame animation built from the drawables jy_nod_1
 * and jy_nod_2, looked up by name in the app package. Every constructor builds that same
 * background after the superclass constructor returns. The animation is only attached here, and
 * nothing in this class starts it.
 */
package com.dalvavex.sdk.live.widget.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

@SuppressLint("ViewConstructor")
public class NodView extends View {
    public NodView(Context context) {
        super(context);

        initBackground(context);
    }

    /**
     * Each frame is found by resource name at runtime. A missing drawable yields identifier 0, and
     * getDrawable then throws Resources.NotFoundException.
     */
    private void initBackground(Context context) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);

        // Two frames of 500 ms each, so one full cycle lasts a second and repeats because one-shot
        // is off.
        for (int i = 1; i <= 2; i++) {
            String id = "jy_nod_" + i;
            int drawableId = context.getResources().getIdentifier(id, "drawable", context.getPackageName());
            Drawable drawable = context.getResources().getDrawable(drawableId);
            animationDrawable.addFrame(drawable, 500);
        }

        setBackground(animationDrawable);
    }

    public NodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initBackground(context);
    }

    public NodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initBackground(context);
    }

    public NodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initBackground(context);
    }
}
