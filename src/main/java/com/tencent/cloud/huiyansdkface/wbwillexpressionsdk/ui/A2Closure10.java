/*
 * Receives the audio player's events for the spoken question and ties them to the fragment's
 * state. onProgress stores the audio step, and onPlayStart divides it by the question length to
 * get the fixed-rate period of the scroll task and derives the screenshot index. Volume checking
 * is enabled only from onPlayStart until onPlayEnd or onPlayError. A normal end restores the saved
 * volume and starts answer detection and upload. Load and play failures go to the finish callback,
 * if set, as native exceptions with codes 41103 and 41104.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import android.text.method.ScrollingMovementMethod;

import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.facelight.common.WbTimer;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbAudioPlayer;

public final class A2Closure10 implements WbAudioPlayer.PlayerListener {
    public final FaceWillFragment outer;

    public A2Closure10(final FaceWillFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onPlayStart() {
        WLogger.i("FaceWillFragment", "onStartPlay");
        KycWaSDK.getInstance().trackCustomKVEvent(FaceWillFragment.getAppContext(this.outer), "willservice_play_enter", null, null);
        FaceWillFragment.getExpressTextView(this.outer).setMovementMethod(ScrollingMovementMethod.getInstance());
        // The question must be non-empty: a length of zero would make the long division below
        // throw ArithmeticException.
        final int len = FaceWillFragment.getQuestion(this.outer).length();
        // Example: an audio step of 6000 and a 30-character question give 6000 / 30 = 200 as the
        // scroll period, with integer division dropping any remainder.
        final long speed = FaceWillFragment.getAudioStep(this.outer) / len;
        // The screenshot time is scaled by the character count and truncated to an int, so the
        // index grows with the question length.
        FaceWillFragment.setScreenshotIndex(this.outer, (int)(FaceWillFragment.getScreenshotTime(this.outer) * len));
        WLogger.d("FaceWillFragment", "len=" + len + ",speed=" + speed + ",numToScrnshot=" + FaceWillFragment.getScreenshotIndex(this.outer));
        // The timer is created only while none exists, so a repeated onPlayStart does not schedule
        // a second scroll task at the same time.
        if (FaceWillFragment.getMuteTimer(this.outer) == null) {
            FaceWillFragment.setMuteTimer(this.outer, new WbTimer());
            FaceWillFragment.getMuteTimer(this.outer).scheduleAtFixedRate(FaceWillFragment.getScrollTask(this.outer), 0L, speed);
        }
        FaceWillFragment.setVolumeCheckEnabled(this.outer, true);
    }

    @Override
    public final void onProgress(int percentage) {
        WLogger.d("FaceWillFragment", "audio prepared:" + percentage);
        // The percentage reported here becomes the audio step that onPlayStart later divides by
        // the question length, so it must arrive before playback starts to affect the scroll
        // speed.
        FaceWillFragment.setAudioStep(this.outer, percentage);
    }

    @Override
    public final void onPlayInfo(String what, String extra) {
        WLogger.e("FaceWillFragment", "onPrepareError:" + what + "," + extra);
        // Without a finish callback a load failure is only logged and the flow does not advance.
        if (FaceWillFragment.getFinishCallback(this.outer) != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41103";
            error.desc = "播报音频文件加载失败";
            error.reason = what + "," + extra;
            FaceWillFragment.getFinishCallback(this.outer).onNativeException(error);
        }
    }

    @Override
    public final void onPlayEnd() {
        WLogger.i("FaceWillFragment", "onPlayFinish");
        // Volume checking stops here and in onPlayError, closing the window opened in onPlayStart.
        FaceWillFragment.setVolumeCheckEnabled(this.outer, false);
        FaceWillFragment.getExpressTextView(this.outer).setHorizontalScrollBarEnabled(true);
        // Puts back the volume level the fragment saved before answer detection begins.
        FaceWillFragment.getVolumeController(this.outer).setVolume(FaceWillFragment.getCurVolume(this.outer));
        FaceWillFragment.startDetectAnswerAndUpload(this.outer);
    }

    @Override
    public final void onPlayError(String what, String extra) {
        WLogger.e("FaceWillFragment", "onPlayError:" + what + "," + extra);
        FaceWillFragment.setVolumeCheckEnabled(this.outer, false);
        if (FaceWillFragment.getFinishCallback(this.outer) != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41104";
            error.desc = "麦克风被占用，音频播报失败";
            error.reason = what + "," + extra;
            FaceWillFragment.getFinishCallback(this.outer).onNativeException(error);
        }
    }
}
