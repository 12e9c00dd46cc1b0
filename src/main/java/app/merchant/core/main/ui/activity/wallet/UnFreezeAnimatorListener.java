package app.merchant.core.main.ui.activity.wallet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeActivity;

public final class UnFreezeAnimatorListener extends AnimatorListenerAdapter {
    public final UnFreezeActivity activity;
    public final AnimatorSet nextAnimator;

    @Override
    public final void onAnimationEnd(Animator animation) {
        // 翻转放大结束后，红包接着弹跳
        nextAnimator.start();
    }

    public UnFreezeAnimatorListener(UnFreezeActivity activity, AnimatorSet nextAnimator) {
        this.activity = activity;
        this.nextAnimator = nextAnimator;
    }
}
