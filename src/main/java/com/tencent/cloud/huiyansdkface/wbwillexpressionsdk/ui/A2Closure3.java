/*
 * Listener for the fragment's scroll animation. Start, repeat and cancel are only logged. At the
 * end, the text view's current vertical scroll position is saved as the fragment's scroll offset
 * and logged.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import android.animation.Animator;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

public final class A2Closure3 implements Animator.AnimatorListener {
    public final FaceWillFragment outer;

    public A2Closure3(final FaceWillFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        WLogger.i("FaceWillFragment", "scroll animator cancel");
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        WLogger.i("FaceWillFragment", "scroll animator repeat");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        WLogger.i("FaceWillFragment", "scroll animator start");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the saved offset is wherever
        // scrolling actually stopped, not only the planned end.
        FaceWillFragment.setScrollOffset(this.outer, FaceWillFragment.getExpressTextView(this.outer).getScrollY());
        WLogger.i("FaceWillFragment", "scroll animator end：" + FaceWillFragment.getScrollOffset(this.outer));
    }
}
