/*
 * Countdown whose finish means the user stayed silent while answering. It logs and tracks a
 * mute-timeout event, stops the fragment's recorder and, when a finish callback exists, asks it to
 * restart with error 41102. onTick is empty, so only the total duration given to the constructor
 * matters.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import com.tencent.cloud.huiyansdkface.facelight.common.CloudFaceCountDownTimer;
import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

public final class A2Closure12 extends CloudFaceCountDownTimer {
    public final FaceWillFragment outer;

    public A2Closure12(final FaceWillFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        WLogger.i("FaceWillFragment", "muteCtd finished!answer mute timeout！");
        KycWaSDK.getInstance().trackCustomKVEvent(FaceWillFragment.getAppContext(this.outer), "willservice_answer_mute_timeout", null, null);
        // The recorder is stopped before the restart request, so it is no longer capturing when
        // the callback starts the flow again.
        FaceWillFragment.getRecorder(this.outer).stop();
        if (FaceWillFragment.getFinishCallback(this.outer) != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41102";
            error.desc = "没有检测到麦克风声音";
            error.reason = "MUTE last 5s,voice detect timeout!";
            FaceWillFragment.getFinishCallback(this.outer).onRestart(error);
        }
    }
}
