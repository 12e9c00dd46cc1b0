/*
 * Runs the start-up of an encoding session. It starts the audio encoder from encoderParams, and
 * only if that succeeds it prepares the MPEG-4 muxer at outputPath. When the VideoRecorder is
 * already started, it also sizes the frame buffers and creates and starts an H.264 MediaCodec.
 * Every input is read from the shared WbVideoAudioRecorder fields, and the results are written
 * back onto the VideoRecorder. The returned Boolean is the audio start result, the type
 * ResultCallback.onResult unboxes; a video setup failure shows only as videoEncoderReady staying
 * false.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.RecordConfig;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.VideoRecorder;

import java.io.File;
import java.util.concurrent.Callable;

public final class StartEncodingCallable implements Callable {
    private final WbVideoAudioRecorder recorder;

    public StartEncodingCallable(WbVideoAudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public Object call() throws Exception {
        VideoRecorder videoEncoder = this.recorder.videoEncoder;
        RecordConfig recordParams = this.recorder.encoderParams;
        // Returning false here skips all video setup, and no muxer is created.
        boolean success = videoEncoder.startAudioEncoding(true, recordParams.audioBitRate,
                recordParams.sampleRate, recordParams.audioChannels);
        if (success) {
            VideoRecorder encoder = this.recorder.videoEncoder;
            RecordConfig config = this.recorder.encoderParams;
            File file = new File(this.recorder.outputPath);
            int width = config.width;
            int height = config.height;
            int convertMode = config.convertMode;
            int videoBitRate = config.videoBitRate;
            int frameRate = config.frameRate;
            int iFrameInterval = config.iFrameInterval;
            try {
                // Any existing file at outputPath is removed before the muxer opens it. If path
                // resolution or muxer creation throws, the call returns early with the audio
                // result and no video codec is made.
                file.delete();
                String canonicalPath = file.getCanonicalPath();
                if (encoder.mediaMuxer == null) {
                    encoder.mediaMuxer = new MediaMuxer(canonicalPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return success;
            }
            WLogger.d("WillVideoEncoder", "startEncoding:" + width + "," + height);
            // Video setup runs only when encoder.started is already true; otherwise the buffers
            // and codec are left as they were.
            if (encoder.started) {
                // These are static on VideoRecorder, so every instance shares them, and
                // EncodeFrameRunnable reads them.
                VideoRecorder.videoWidth = width;
                VideoRecorder.videoHeight = height;
                encoder.convertMode = convertMode;
                // NV21 一帧的字节数
                int frameSize = width * height * 3 / 2;
                encoder.tempBuffer = new byte[frameSize];
                encoder.auxBuffer = new byte[frameSize];
                encoder.encodeBuffer = new byte[frameSize];
                encoder.outputFile = file;
                // Each failure uses break setup to leave the block with videoEncoderReady still
                // false, which makes EncodeFrameRunnable return without encoding.
                setup:
                {
                    try {
                        String canonicalPath = file.getCanonicalPath();
                        WLogger.d("WillVideoEncoder", "new MediaMuxer");
                        // The null check keeps the muxer created above; a new one is made only if
                        // the earlier attempt left it null.
                        if (encoder.mediaMuxer == null) {
                            encoder.mediaMuxer = new MediaMuxer(canonicalPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        WLogger.w("WillVideoEncoder", "Unable to get path for " + file + "," + e.toString());
                        break setup;
                    }
                    WLogger.d("WillVideoEncoder", "selectCodec");
                    MediaCodecInfo codecInfo = VideoRecorder.selectCodec("video/avc");
                    if (codecInfo == null) {
                        WLogger.e("WillVideoEncoder", "Unable to find an appropriate codec for video/avc");
                        break setup;
                    }
                    WLogger.i("WillVideoEncoder", "found codec: " + codecInfo.getName());
                    // Semi-planar is preset so colorFormat has a value if selectColorFormat
                    // throws. selectedColorFormat changes only when selection succeeds.
                    encoder.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                    try {
                        encoder.selectedColorFormat = encoder.colorFormat =
                                VideoRecorder.selectColorFormat(codecInfo, "video/avc");
                    } catch (Exception e) {
                        e.printStackTrace();
                        WLogger.e("WillVideoEncoder", "Unable to find color format use default");
                        encoder.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                    }
                    try {
                        encoder.videoCodec = MediaCodec.createByCodecName(codecInfo.getName());
                        WLogger.d("WillVideoEncoder", "Create videoEncoder createByCodecName");
                    } catch (Exception e) {
                        e.printStackTrace();
                        WLogger.w("WillVideoEncoder", "Unable to create MediaCodec " + e.toString());
                        break setup;
                    }
                    // The string keys are the values of MediaFormat's bit rate, frame rate, color
                    // format and key-frame interval constants. configure and start share one
                    // catch, so a failure in either leaves videoEncoderReady false.
                    try {
                        // 宽高互换，编码旋转后的画面
                        MediaFormat format = MediaFormat.createVideoFormat("video/avc",
                                VideoRecorder.videoHeight, VideoRecorder.videoWidth);
                        format.setInteger("bitrate", videoBitRate);
                        format.setInteger("frame-rate", frameRate);
                        format.setInteger("color-format", encoder.colorFormat);
                        format.setInteger("i-frame-interval", iFrameInterval);
                        encoder.videoCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        encoder.videoCodec.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        WLogger.e("WillVideoEncoder", "encoder configure failed:" + e.toString());
                        break setup;
                    }
                    WLogger.i("WillVideoEncoder",
                            "Initialization complete. Starting encoder..." + Thread.currentThread().getName());
                    // Set last, and only after configure and start both succeeded.
                    // EncodeFrameRunnable checks it before touching videoCodec.
                    encoder.videoEncoderReady = true;
                }
            }

            try {
                // sleep(0) does not wait, and an interrupt is only logged; neither changes the
                // result.
                Thread.sleep(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Reports the audio start result even when video setup failed.
        return success;
    }
}
