/*
 * Encodes at most one queued camera frame into the H.264 track per run. It takes a frame from the
 * VideoRecorder queue, rotates it by the device orientation, converts NV21 into the codec's color
 * format and queues it into videoCodec. It then drains one output buffer into the shared
 * MediaMuxer. It relies on StartEncodingCallable having prepared the buffers, codec and
 * videoEncoderReady, and on ResultCallback having set muxerStarted. Since each run drains at most
 * one output buffer, encoded data leaves the codec no faster than runs occur.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.VideoRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.YuvRotator;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public final class EncodeFrameRunnable implements Runnable {
    private final WbVideoAudioRecorder recorder;

    public EncodeFrameRunnable(WbVideoAudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        WbVideoAudioRecorder recorder = this.recorder;
        if (!recorder.muxerStarted) {
            return;
        }
        VideoRecorder encoder = recorder.videoEncoder;
        if (encoder == null) {
            return;
        }
        // Nothing happens before setup has finished, or after a stop request once the queue is
        // empty. Frames still queued after a stop request are still encoded.
        if (!encoder.started || !encoder.videoEncoderReady
                || (encoder.stopRequested && encoder.frameQueue.size() == 0)) {
            return;
        }
        VideoRecorder.Frame frame = encoder.frameQueue.poll();
        if (frame == null) {
            return;
        }
        byte[] data = frame.data;
        // An empty frame makes this run install a fresh latch under latchLock and block until it
        // is counted down. It then takes the next frame instead, and the empty frame is dropped.
        if (data.length == 0) {
            // 等待下一帧数据
            CountDownLatch latch;
            synchronized (encoder.latchLock) {
                latch = encoder.frameLatch = new CountDownLatch(1);
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            frame = encoder.frameQueue.poll();
            data = frame.data;
        }
        if (data == null) {
            return;
        }
        try {
            int width = VideoRecorder.videoWidth;
            int height = VideoRecorder.videoHeight;
            // The orientation comes from Param.getRolateInfo as a decimal string. A non-number
            // throws and is caught below; values other than 90 or 270 leave the frame unrotated.
            int rotation = Integer.parseInt(Param.getRolateInfo());
            if (rotation == 90) {
                data = YuvRotator.rotate90(data, width, height);
            } else if (rotation == 270) {
                data = YuvRotator.rotate270(data, width, height);
            } else {
                WLogger.w("WillVideoEncoder", "other ori:".concat(String.valueOf(rotation)));
            }
            // Height and width are passed swapped to match the rotated frame and the swapped
            // MediaFormat. The result lands in encodeBuffer, with tempBuffer and auxBuffer as
            // scratch space.
            encoder.yuvConverter.NV21ToTarget(data, encoder.encodeBuffer, height, width, encoder.colorFormat,
                    encoder.convertMode, encoder.tempBuffer, encoder.auxBuffer);
            byte[] input = encoder.encodeBuffer;
            // Waits up to 10000 µs for a free input buffer. If none is returned the frame is
            // dropped, but output is still drained.
            int inputIndex = encoder.videoCodec.dequeueInputBuffer(10000L);
            // The base timestamp is retaken on every run until one input has actually been queued.
            if (encoder.inputFrameCount == 0) {
                encoder.firstFrameTime = frame.timestamp;
            }
            // Timestamps are divided by 1000 to give microseconds relative to the first frame. For
            // example, 1,000,000,000 and then 1,033,000,000 give 0 and 33,000 µs.
            long presentationTimeUs = (frame.timestamp - encoder.firstFrameTime) / 1000L;
            if (inputIndex >= 0) {
                // clear resets position and limit, so the whole converted frame is written from
                // index 0 and its full length is queued.
                ByteBuffer inputBuffer = encoder.getInputBuffer(VideoRecorder.TrackType.VideoType, inputIndex);
                ((Buffer) inputBuffer).clear();
                inputBuffer.put(input);
                encoder.videoCodec.queueInputBuffer(inputIndex, 0, input.length, presentationTimeUs, 0);
                encoder.inputFrameCount++;
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Takes one output buffer with the same 10 ms wait. The early returns below skip
            // releaseOutputBuffer because no buffer was handed out.
            int outputIndex = encoder.videoCodec.dequeueOutputBuffer(bufferInfo, 10000L);
            if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                WLogger.e("WillVideoEncoder",
                        "video No output from encoder available,\u83b7\u5f97\u7f16\u7801\u5668\u8f93\u51fa\u7f13\u5b58\u533a\u8d85\u65f6");
                return;
            }
            // addTrack registers the video track with the muxer using the codec's reported output
            // format.
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat outputFormat = encoder.videoCodec.getOutputFormat();
                encoder.addTrack(VideoRecorder.TrackType.VideoType, outputFormat);
                WLogger.i("WillVideoEncoder",
                        "\u7f16\u7801\u5668\u8f93\u51fa\u7f13\u5b58\u533a\u683c\u5f0f\u6539\u53d8\uff0c\u6dfb\u52a0\u89c6\u9891\u8f68\u9053\u5230\u6df7\u5408\u5668");
                return;
            }
            // Any other negative code, such as INFO_OUTPUT_BUFFERS_CHANGED, is logged and ignored.
            if (outputIndex < 0) {
                WLogger.e("WillVideoEncoder",
                        "unexpected result from encoder.dequeueOutputBuffer: ".concat(String.valueOf(outputIndex)));
                return;
            }
            if (outputIndex >= 0) {
                try {
                ByteBuffer outputBuffer = encoder.getOutputBuffer(VideoRecorder.TrackType.VideoType, outputIndex);
                if (outputBuffer == null) {
                    WLogger.e("WillVideoEncoder", "encoderOutputBuffer " + outputIndex + " was null");
                } else {
                    ((Buffer) outputBuffer).position(bufferInfo.offset);
                    ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);
                    // H.264 NAL 类型
                    int nalType = outputBuffer.get(4) & 0x1f;
                    // get(4) reads absolute index 4, ignoring position; that is the NAL header
                    // byte after a 4-byte start code when the sample begins at the buffer's start,
                    // and its low five bits give the type. Types 7 and 8 are parameter sets and
                    // are not written.
                    if (nalType != 7 && nalType != 8) {
                        // Type 5 is an IDR frame: it is always written and sets keyFrameWritten.
                        // Other slice types are written only after that, so the track starts on a
                        // key frame and earlier non-key output is dropped.
                        if (nalType == 5) {
                            // Writes are synchronized on the muxer object, so they are serialized
                            // with any other code that locks the same muxer.
                            synchronized (encoder.mediaMuxer) {
                                encoder.mediaMuxer.writeSampleData(encoder.videoTrackIndex, outputBuffer, bufferInfo);
                            }
                            encoder.keyFrameWritten = true;
                        } else if (encoder.keyFrameWritten) {
                            synchronized (encoder.mediaMuxer) {
                                encoder.mediaMuxer.writeSampleData(encoder.videoTrackIndex, outputBuffer, bufferInfo);
                            }
                        }
                    } else {
                        WLogger.i("WillVideoEncoder",
                                "------PPS\u3001SPS\u5e27(\u975e\u56fe\u50cf\u6570\u636e)\uff0c\u5ffd\u7565-------");
                    }
                }
                } finally {
                // Every output buffer handed out is returned to the codec, whether or not it was
                // written. false means nothing is rendered to a surface.
                encoder.videoCodec.releaseOutputBuffer(outputIndex, false);
                }
            }
        } catch (Exception e) {
            // The stack trace is captured as text so it goes into a single log entry.
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            try {
                stringWriter.close();
                printWriter.close();
            } catch (Exception closeException) {
                closeException.printStackTrace();
            }
            WLogger.e("WillVideoEncoder", stackTrace);
            e.printStackTrace();
        }
    }
}
