/*
 * Animation update listener that resizes the audio layout and moves the text container with it. On
 * each frame it sets the audio layout's height to the animated value and the container's bottom
 * margin to maxHeight minus that value.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class A2Closure9 implements ValueAnimator.AnimatorUpdateListener {
    public final FaceWillFragment outer;
    public final int val$maxHeight;

    public A2Closure9(final FaceWillFragment fragment, final int maxHeight) {
        this.outer = fragment;
        this.val$maxHeight = maxHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, and the cast on the next line requires the
        // text container to sit in a RelativeLayout.
        final int currentHeight = (Integer) animation.getAnimatedValue();
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) FaceWillFragment.getTextAniContainer(this.outer).getLayoutParams();
        // Example: with maxHeight 300 and a current value of 120 the margin is 180, so margin plus
        // height always equals maxHeight.
        layoutParams.bottomMargin = this.val$maxHeight - currentHeight;
        FaceWillFragment.getTextAniContainer(this.outer).setLayoutParams(layoutParams);
        final ViewGroup.LayoutParams t_params = FaceWillFragment.getAudioLayout(this.outer).getLayoutParams();
        t_params.height = currentHeight;
        FaceWillFragment.getAudioLayout(this.outer).setLayoutParams(t_params);
    }
}
