/*
 * Receives the Boolean outcome of an encoding start and passes it to voiceListener. On success it
 * also sets muxerStarted, which lets EncodeFrameRunnable begin encoding.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.VoiceListener;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.util.AsyncExecutor;

public final class ResultCallback implements AsyncExecutor.Callback {
    private final WbVideoAudioRecorder recorder;
    private final VoiceListener voiceListener;

    public ResultCallback(WbVideoAudioRecorder recorder, VoiceListener voiceListener) {
        this.recorder = recorder;
        this.voiceListener = voiceListener;
    }

    @Override
    public void onResult(Object result) {
        // A null result would throw NullPointerException on unboxing. The listener hears true
        // before muxerStarted is set.
        Boolean success = (Boolean)result;
        if (success) {
            this.voiceListener.onFlag(true);
            this.recorder.muxerStarted = true;
        } else {
            this.voiceListener.onFlag(false);
        }
    }
}
