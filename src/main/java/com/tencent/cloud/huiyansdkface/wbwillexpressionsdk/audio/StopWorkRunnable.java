/*
 * Finishes a recording by calling stopEncoding(true), the keep-the-file counterpart of
 * cancelRecord's stopEncoding(false). It reads recorder.videoEncoder at run time and only logs
 * when it is null.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.VideoRecorder;

public final class StopWorkRunnable implements Runnable {
    private final WbVideoAudioRecorder recorder;

    public StopWorkRunnable(WbVideoAudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        WLogger.d("WbVideoAudioRecorder", "stopWork singleVideoEncodeThreadExecutor run");
        // 保存视频
        VideoRecorder encoder = this.recorder.videoEncoder;
        if (null != encoder) {
            encoder.stopEncoding(true);
        } else {
            WLogger.d("WbVideoAudioRecorder", "stopWork video Encoder =null");
        }
    }
}
