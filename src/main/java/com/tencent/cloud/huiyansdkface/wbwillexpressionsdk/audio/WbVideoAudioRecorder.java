/*
 * Holds the shared state of one audio-and-video capture session, and turns each incoming PCM
 * buffer into three things: a volume reading, a silence or timeout verdict, and, when enabled, a
 * buffered raw copy. audioDataCallback is the entry point for every audio buffer. While recording
 * is true it computes a decibel-like level, runs VolumeDetector's windowed mute logic and notifies
 * volumeListener. While audioRecording is true it appends the bytes to the AudioRecorder's stream.
 * StartEncodingCallable, ResultCallback, StopWorkRunnable and EncodeFrameRunnable read and write
 * the public fields directly, and cancelRecord tears the session down by clearing the flags before
 * releasing resources.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.AudioRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.RecordConfig;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.VideoRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.encoder.VolumeEventListener;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.util.AsyncExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class WbVideoAudioRecorder {
    /**
     * Gates volume analysis in audioDataCallback and is the only flag here declared volatile.
     * cancelRecord clears it first, so later audio buffers skip detection.
     */
    public volatile boolean recording;
    public RecordConfig encoderParams = new RecordConfig();
    public String outputPath;
    public VolumeDetector volumeDetector;
    public AudioRecorder audioRecorder;
    /**
     * Gates copying raw audio into audioRecorder.pcmStream, independently of the recording flag.
     */
    public boolean audioRecording;
    public VideoRecorder videoEncoder;
    /**
     * ResultCallback sets this after a successful start and cancelRecord clears it.
     * EncodeFrameRunnable returns at once while it is false.
     */
    public boolean muxerStarted;
    public VolumeEventListener volumeListener;

    // 音量检测回调
    public VolumeDetector.DetectListener volumeCallback = new VolumeDetector.DetectListener()
    {
        // Both methods assume volumeListener is non-null. onVolumeDetected also resets
        // volumeDetector before forwarding the percent.
        @Override
        public void onVolumeDetected(int percent)
        {
            volumeDetector.reset();
            volumeListener.onIntValue(percent);
        }

        @Override
        public void onStateChanged(boolean started)
        {
            volumeListener.onBooleanValue(started);
        }
    };

    // 音频数据回调
    public VideoRecorder.AudioDataListener audioDataCallback = new VideoRecorder.AudioDataListener() {
        @Override
        public void onAudioData(byte[] data)
        {
            if (recording)
            {
                // Assumes data holds at least 2048 bytes of 16-bit little-endian PCM. Only the
                // first 1024 samples are measured: extra bytes are ignored, and fewer bytes throw
                // ArrayIndexOutOfBoundsException.
                double db = 0;

                for (int i = 0; i < 2048; i+=2)
                {
                    // Rebuilds an unsigned 16-bit value, low byte first. Values from 0x8000 up are
                    // negative samples, and 0xffff - temp maps them to a magnitude: 0xFFFF (-1)
                    // becomes 0 and 0x8000 becomes 32767.
                    int temp = data[i]&0xFF;
                    temp += ((data[i+1]&0xFF)<<8);
                    if (temp >= 0x8000)
                    {
                        temp = 0xffff-temp;
                    }
                    db += Math.abs(temp);
                }

                // The sum is divided by 4096, then 10*log10(x+1) is taken so silence gives 0.
                // Example: 1024 samples each of magnitude 1000 sum to 1,024,000; divided by 4096
                // that is 250, and 10*log10(251) is about 24.0.
                db = db / 2048.0 / 2.0;
                db = Math.log10(db + 1) * 10;

                volumeListener.onDoubleValue(db);

                // 超时与静音检测
                VolumeDetector detector = volumeDetector;
                // A timeout above zero ends detection with code 1 once the time since
                // detector.startTime reaches it. A finished detector or a non-positive timeout
                // skips this check.
                long elapsed = System.currentTimeMillis() - detector.startTime;
                long timeout;
                if (!detector.finished && (timeout = detector.timeout) > 0 && elapsed >= timeout) {
                    detector.finish(1);
                } else {
                    // Each audio buffer counts as three frames with the same level. The loop stops
                    // early once the detector finishes.
                    for (int round = 0; round < 3 && !detector.finished; round++) {
                        // Position 1 opens a window and clears the mute counter. Position 0 is the
                        // window's last frame, where the counter is compared with
                        // muteFrameThreshold.
                        int position = ++detector.frameCount % VolumeDetector.windowSize;
                        if (position == 1) {
                            detector.muteFrameCount = 0;
                        }
                        // Levels below volumeThreshold count as mute frames.
                        if (!(db >= detector.volumeThreshold)) {
                            detector.muteFrameCount++;
                        }
                        if (position == 0) {
                            if (detector.muteFrameCount >= VolumeDetector.muteFrameThreshold) {
                                WLogger.d("VolumeDetector", "isMute==true");
                                // The first mute window records when silence began; later
                                // consecutive mute windows measure how long it has lasted.
                                if (!detector.isMute) {
                                    detector.muteStartTime = System.currentTimeMillis();
                                } else {
                                    // resetMuteStart restarts the silence clock once, then is
                                    // cleared.
                                    if (detector.resetMuteStart) {
                                        detector.muteStartTime = System.currentTimeMillis();
                                        detector.resetMuteStart = false;
                                    }
                                    long muteTime = System.currentTimeMillis() - detector.muteStartTime;
                                    // Ending with code 2 requires hasSound, which this code sets
                                    // whenever a window is not mute, plus silence longer than
                                    // muteTimeout.
                                    if (detector.hasSound && muteTime > detector.muteTimeout) {
                                        detector.finish(2);
                                    }
                                }
                                detector.isMute = true;
                            } else {
                                WLogger.d("VolumeDetector", "isMute==false");
                                detector.isMute = false;
                                detector.hasSound = true;
                            }
                            // The listener is told the mute state at the end of every window, not
                            // only when it changes.
                            boolean mute = detector.isMute;
                            VolumeDetector.DetectListener listener = detector.listener;
                            if (listener != null) {
                                listener.onStateChanged(mute);
                            }
                        }
                    }
                }
            }

            // The stream is created lazily on the first buffer. cancelRecord closes it and sets it
            // back to null.
            if (audioRecording)
            {
                AudioRecorder recorder = audioRecorder;
                if (recorder.pcmStream == null) {
                    recorder.pcmStream = new ByteArrayOutputStream();
                }
                try {
                    recorder.pcmStream.write(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // 清除文件
    public void deleteFiles(File f) {
        // Deletes everything under f but not f itself. A null f or a plain file, for which
        // listFiles returns null, does nothing.
        if (f == null) {
            return;
        }
        File files[] = f.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if(file.isDirectory()){
                // A subdirectory is emptied first and then falls through to delete, which succeeds
                // only on an empty directory. Plain files that no longer exist are skipped.
                deleteFiles(file);
            }else if(!file.exists()){
                continue;
            }
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消录制
     */
    public void cancelRecord() {
        WLogger.i("WbVideoAudioRecorder", "cancelRecord");
        // Both flags are cleared before any resource is released, so audioDataCallback, once it
        // sees them, stops using pcmStream and the detector.
        audioRecording = false;
        recording = false;

        // 停止录制
        AudioRecorder audioRecorder = this.audioRecorder;
        if (null != audioRecorder) {
            ByteArrayOutputStream pcmStream = audioRecorder.pcmStream;
            if (pcmStream != null) {
                try {
                    pcmStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                audioRecorder.pcmStream = null;
            }
            this.audioRecorder = null;
        }
        if(volumeDetector!=null){
            volumeDetector.reset();
        }
        VideoRecorder videoRecorder = this.videoEncoder;
        if (null != videoRecorder) {
            // Audio capture is stopped synchronously. The video encoder is stopped only if
            // ResultCallback had marked the muxer started.
            videoRecorder.stopAudioRecording();
            if (muxerStarted) {
                // Cleared before scheduling, so EncodeFrameRunnable stops encoding and a second
                // cancel schedules no further stop. The task reads the videoEncoder field when it
                // runs, not the local copy, and passes false so the video is not kept.
                muxerStarted = false;
                AsyncExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        WLogger.d("WbVideoAudioRecorder", "cancelRecord singleVideoEncodeThreadExecutor run");
                        // 不保存视频
                        videoEncoder.stopEncoding(false);
                    }
                });
            } else {
                WLogger.d("WbVideoAudioRecorder", "isRecordingVideo false,no more stop video encode");
            }
        } else {
            WLogger.d("WbVideoAudioRecorder", "cancelRecord video Encoder =null");
        }
        AsyncExecutor.logStats();
    }
}
