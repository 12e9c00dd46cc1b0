/*
 * One-shot countdown whose finish moves the fragment from the countdown to the spoken prompt. It
 * cancels and clears the tick timer if one exists, hides the countdown layout and starts audio
 * playback with its animation.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import android.view.View;

import com.tencent.cloud.huiyansdkface.facelight.common.CloudFaceCountDownTimer;

public final class A2Closure extends CloudFaceCountDownTimer {
    public final FaceWillFragment outer;

    public A2Closure(final FaceWillFragment fragment) {
        // Runs 3500 ms in total; onTick is empty, so the 3000 ms interval has no visible effect.
        super(3500L, 3000L);
        this.outer = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        // The null check lets onFinish run whether or not a tick timer was ever created or already
        // cleared.
        if (FaceWillFragment.getTickTimer(this.outer) != null) {
            FaceWillFragment.getTickTimer(this.outer).cancel();
            FaceWillFragment.clearTickTimer(this.outer);
        }
        FaceWillFragment.getCountDownLayout(this.outer).setVisibility(View.GONE);
        FaceWillFragment.startPlayAudioAndShowAni(this.outer);
    }
}
