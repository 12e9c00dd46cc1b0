package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.tencent.cloud.huiyansdkface.facelight.common.CloudFaceCountDownTimer;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

/**
 * The type Face timeout timer.
 */
public class FaceTimeoutTimer extends CloudFaceCountDownTimer {
    private final FacePageFragment fragment;

    /**
     * Instantiates a new Face timeout timer.
     *
     * @param fragment          the fragment
     * @param millisInFuture    the millis in future
     * @param countDownInterval the count down interval
     */
    public FaceTimeoutTimer(FacePageFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        WLogger.d(FacePageFragment.getLogTag(), "findface timeoutCdt end!");
        FacePageFragment.getPresenter(fragment).setStep(7);
    }
}
