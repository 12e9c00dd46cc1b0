/*
 * Runs the spoken-question step of a face check as a nested fragment. It shows the question text,
 * counts down 3-2-1, then plays the question audio from base64 while highlighting the text
 * character by character, and afterwards records and volume-checks the user's spoken answer. A
 * timer task posts ticks to scrollHandler, which advances charIndex, measures the text layout on
 * the first tick, scrolls the text when charIndex reaches a hidden line's start, and takes a
 * screenshot at screenshotIndex. composeCircleBitmap merges the window screenshot with a scaled
 * camera frame, showing the frame inside a circle, and keeps the result as base64. When voice
 * detection ends, onVadFinished hands the recording and that image to finishCallback, and failures
 * go to onRestart or onNativeException; public static accessors share the private counters, timers
 * and flags with other classes.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.Animatable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.cloud.huiyansdkface.facelight.common.CloudFaceCountDownTimer;
import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.facelight.common.WbTimer;
import com.tencent.cloud.huiyansdkface.facelight.provider.FaceView;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbWillFinishCallback;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbWillVideoEncodeFinishCallback;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.facelight.tools.Utils;
import com.tencent.cloud.huiyansdkface.facelight.tools.cam.RotateSetting;
import com.obvetor.changshua.merchants.R;
import com.tencent.cloud.huiyansdkface.normal.thread.ThreadOperate;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.record.h264.Util;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.C2Closure;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.C2Closure2;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.D2Closure;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.D2Closure2;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.D2Closure3;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VolumeChangeObserver;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VolumeDetector;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbAudioPlayer;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbVideoAudioRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.record.AudioRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.record.MediaEncoder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.record.RecordConfig;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.record.VolumeEventListener;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget.WaveView;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.util.AsyncExecutor;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.util.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives system volume events through VolumeChangeObserver.VolumeListener (onVolumeCheckChanged,
 * onVolumeChanged) and recording events through VolumeEventListener (onVadFinished, onVolume).
 * willParam must be assigned before onCreate, which reads it once, and the public callbacks must
 * be assigned before the steps that call them.
 */
public final class FaceWillFragment extends Fragment implements VolumeChangeObserver.VolumeListener, VolumeEventListener {
    /**
     * Set only when the parent fragment is a FaceView; otherwise it stays null.
     */
    private FaceView faceView;

    private Context appContext;

    private TextView expressTextView;

    /**
     * Started once in onCreateView and cancelled and nulled in onStop, so null means no count-down
     * is running.
     */
    private CloudFaceCountDownTimer countDownTimer;

    private RelativeLayout countDownLayout;

    private TextView countDownText;

    private RelativeLayout audioLayout;

    private TextView playingText;

    private ImageView playingAnim;

    private WaveView waveView;

    private LinearLayout textAniContainer;

    public WillParam willParam;

    private String question;//播报文案

    private String answerText;

    private String audioBase64;//播报文案语音的base64

    private boolean recordVideo;

    private double muteThreshold;//静音检测分贝值

    private long muteTimeout;//用户最长静音时间

    private long muteWaitTime;//用户开始回答静音检测等待时间

    /**
     * Drives tickTask: the first tick comes 500 ms after onCreateView, then one every 1000 ms, so
     * "3", "2" and "1" appear at 0.5 s, 1.5 s and 2.5 s.
     */
    private WbTimer tickTimer;

    private boolean volumeAlerted;//是否已经有音量调大提示了

    private CloudFaceCountDownTimer muteCountDownTimer;//静音结束计时器

    /**
     * Number of tickTask runs so far; the values 0, 1 and 2 select the digits 3, 2 and 1.
     */
    private int tickCount = 0;

    private int audioStep;//用来标记音频播放步骤

    private WbAudioPlayer audioPlayer = new WbAudioPlayer();

    private RecordConfig recordConfig = new RecordConfig();

    /**
     * Shared by the playback step (video) and the answer step (audio); it takes this fragment's
     * recordConfig when playback starts.
     */
    public WbVideoAudioRecorder recorder = new WbVideoAudioRecorder();

    /**
     * Incremented on each scroll tick before any check, so the first tick sees 1 and the highlight
     * covers exactly charIndex characters.
     */
    private int charIndex = 0; //up to question text string length

    /**
     * Written through setMuteTimer and cancelled when highlighting passes the end of the question,
     * or in onStop.
     */
    private WbTimer muteTimer;

    private int lineIndexValue = 0; //upper limit is line count

    /**
     * Stays 0 when no scrolling is needed; charIndex is at least 1 when compared, so 0 never
     * triggers a scroll.
     */
    private int moveCount; //start char index of the next line to scroll

    private int scrollCount;//drop edit text scroll count

    private int scrollLines;//how many lines need scroll

    /**
     * Its default 0 never equals charIndex at comparison time, so no screenshot is taken unless a
     * value is stored through setScreenshotIndex.
     */
    private int screenshotIndex;//when to screenshot

    private int scrollOffset;//record last scrollOffset

    private float screenshotTime;

    private boolean isScreenshot = true;//是否需要截屏

    private int moveHeight;//累计滚动高度

    private int[] lineStarts; //每一行起始字符位置

    private int[] lineHeights;//每行高度

    /**
     * Set to true before composing and never cleared in this class, so composition runs at most
     * once per fragment.
     */
    private boolean isWorking;//是否正在合成截图,true：正在处理中

    public boolean isScreenshotting;//是否已经截屏

    private boolean isPlayingAudio;

    private WbWillUiTips uiTips = new WbWillUiTips();

    /**
     * -1 marks that the system volume was never read; onStop restores the volume only when this is
     * 0 or more.
     */
    private float curVolume = -1;//当前音量大小

    private float playVolThreshold; //播放音量阈值

    private float lowestPlayVolume;//最低播放音量，低于此音量需要主动断流

    private boolean speakerEnabled;//是否开启扬声器

    private boolean passVolumeCheck;//是否跳过音量检测

    private VolumeChangeObserver volumeController;

    /**
     * A single worker thread, so compositions submitted by takeBitmapScreenshot run one after
     * another.
     */
    public ExecutorService screenshotExecutor = Executors.newSingleThreadExecutor();

    public WbWillFinishCallback finishCallback;

    public WbWillVideoEncodeFinishCallback videoEncodeCallback;

    private String screenshotBase64;//截屏的base64

    private float left;//人脸框向左留的距离
    private float top;//人脸框向上留的距离
    private float borderTop;
    private float scale;//缩放比例
    private int previewPicWidth;//预览图宽
    private int previewPicHeight;//预览图高
    private int camWidth;
    private int camHeight;
    /**
     * Latest scaled camera frame from updatePreviewPic; bgBitmap holds the window screenshot, and
     * composeCircleBitmap does nothing until both are present.
     */
    private Bitmap previewBitmap;
    private Bitmap bgBitmap;

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the fragment, which lets ticks from the timer thread touch views.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The first tick shows the count-down layout; a one-line question gets a larger
                // 36dp digit.
                if (msg.arg1 == 3) {
                    if (expressTextView.getLineCount() == 1) {
                        countDownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
                    }
                    countDownLayout.setVisibility(View.VISIBLE);
                    countDownText.setText("3");
                } else {
                    // Later ticks only replace the digit.
                    countDownText.setText(String.valueOf(msg.arg1));
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs on the timer thread and only builds a message, leaving all view work to tickHandler;
     * from the fourth run on, arg1 keeps its default 0.
     */
    private TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            // 3,2,1
            if (tickCount == 0) {
                msg.arg1 = 3;
            } else if (tickCount == 1) {
                msg.arg1 = 2;
            } else if (tickCount == 2) {
                msg.arg1 = 1;
            }
            tickHandler.sendMessage(msg);
            // Incremented after sending, so the message built in this run used the previous count.
            tickCount++;
        }
    };

    /**
     * Each run posts one what=2 message, which advances the highlight by one character in
     * scrollHandler.
     */
    private TimerTask scrollTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            scrollHandler.sendMessage(message);
        }
    };

    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks can still arrive after the fragment is detached; views and resources are left
            // alone then.
            if (!isAdded()) {
                WLogger.w("FaceWillFragment", "kalaOkHandler willFragemnt not added()!");
                return;
            }
            if (msg.what == 2) {
                charIndex++; // char index plus
                // Layout is measured on the first tick, once the text view has been laid out with
                // the full question.
                if (charIndex == 1) {
                    calcTextAutoMoveParams(FaceWillFragment.this);
                }

                // Scrolls when the highlight reaches the first character of the next hidden line;
                // for example, with lineStarts {0, 12, 25} and two visible lines, moveCount is 25
                // and the scroll fires when charIndex becomes 25.
                if (charIndex == moveCount) {
                    WLogger.i("FaceWillFragment",
                            "needScroll，scroll lines=" + scrollLines + ",moveCount:" + moveCount);
                    scrollTextUp(FaceWillFragment.this);
                }

                // The screenshot fires only on an exact match, once per run, unless
                // screenshotIndex is changed.
                if (charIndex == screenshotIndex) {
                    WLogger.d("FaceWillFragment", "time to screenshot");
                    if (isScreenshot) {
                        takeScreenshot(FaceWillFragment.this);
                    } else {
                        WLogger.w("FaceWillFragment", "no need screenshot!");
                    }
                }

                // With a 10-character question, tick 10 highlights all ten characters, and tick 11
                // ends the run here and cancels muteTimer without redrawing.
                if (charIndex > question.length()) {
                    WLogger.i("FaceWillFragment", "kalaOk finished!");
                    if (muteTimer != null) {
                        muteTimer.cancel();
                        muteTimer = null;
                    }
                    return;
                }
                // Redrawn last, after any scroll has started, so the new spans are applied with
                // the current scrollOffset.
                drawKalaOkText(FaceWillFragment.this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept for the volume observer, dp conversions and event
        // tracking.
        appContext = getActivity().getApplicationContext();
        // Without willParam, or with an empty question or audio, every threshold and size keeps
        // its field default of zero, and isScreenshot keeps true when willParam is null.
        if (willParam == null) {
            WLogger.e("FaceWillFragment", "willParam is null!");
        } else {
            question = willParam.getQuestion();
            answerText = willParam.getAnswer();
            audioBase64 = willParam.getAudio();
            passVolumeCheck = willParam.isPassVolCheck();
            recordVideo = willParam.isRecordWillVideo();
            isScreenshot = willParam.isScreenshot();
            WLogger.d("FaceWillFragment", "isRecordWillVideo:"+recordVideo+",isScreenShot:"+isScreenshot+",isPassVolumeCheck:"+passVolumeCheck);
            // The numeric settings are read only when both the question text and the audio are
            // present.
            if (TextUtils.isEmpty(question)) {
                WLogger.e("FaceWillFragment", "willText is null!");
            } else if (TextUtils.isEmpty(audioBase64)) {
                WLogger.e("FaceWillFragment", "willAudio is null!");
            } else {
                playVolThreshold = willParam.getPlayVolThreshold();//播放音量阈值
                lowestPlayVolume = willParam.getLowestPlayVolThre();//最低播放音量，低于此音量需要主动断流
                screenshotTime = willParam.getScreenshotTime();
                muteThreshold = willParam.getMuteThreshold();
                muteTimeout = willParam.getMuteTimeout();
                muteWaitTime = willParam.getMuteWaitTime();
                camWidth = willParam.getCamWidth();
                camHeight = willParam.getCamHeight();
                int camRotate = willParam.getCamRotate();
                previewPicWidth = willParam.getPreviewPicWidth();
                previewPicHeight = willParam.getPreviewPicHeight();
                left = willParam.getLeft();
                top = willParam.getTop();
                borderTop = willParam.getBorderTop();
                scale = willParam.getScale();
                //init video settings
                if (camWidth != 0) {
                    recordConfig.width = camWidth;
                }
                if (camHeight != 0) {
                    recordConfig.height = camHeight;
                }
                recordConfig.rotate = camRotate;
                WLogger.d("FaceWillFragment",
                        "playVolThreshold =" + playVolThreshold
                                + ",muteThreshold =" + muteThreshold
                                + ",muteTimeout =" + muteTimeout
                                + ",lowestPlayVolume =" + lowestPlayVolume
                                + ",screenshotTime=" + screenshotTime
                                + ",muteWaitTime =" + muteWaitTime
                                + ",width=" + camWidth
                                + ",height=" + camHeight
                                + ",camOri=" + camRotate
                                + ",left=" + left
                                + ",top=" + top
                                + ",borderTop=" + borderTop
                                + ",pwidth=" + previewPicWidth
                                + ",pheight=" + previewPicHeight
                                + ",scale=" + scale);
            }
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FaceView) {
            WLogger.d("FaceWillFragment", "onCreate get faceView");
            faceView = (FaceView) parentFragment;
            faceView.onUpdateLongTipVisibility(View.GONE);
            faceView.onUpdateErrorTip("");
            faceView.onUpdateTip(uiTips.kyc_will_play_text_in_frame);
        }
        // 监听音量变化
        volumeController = new VolumeChangeObserver(appContext);
        volumeController.volumeListener = this;
        // setSpeakerOn reports whether the speaker was switched on; only then does the recording
        // source change, and only then does onStop switch the speaker off again.
        speakerEnabled = volumeController.setSpeakerOn();
        if (speakerEnabled) {
            // The changed source reaches the encoder and AudioRecorder through recordConfig.
            recordConfig.audioSource = 5;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wbcf_fragment_face_intention, container, false);
        textAniContainer = (LinearLayout) view.findViewById(R.id.wbcf_will_text_ani_container);
        expressTextView = (TextView) view.findViewById(R.id.wbcf_will_express_tv);
        // The question view is capped at 120dp; the lines below that height are the ones
        // calcTextAutoMoveParams later scrolls into view.
        int height = ImageUtils.dpToPx(appContext, 120);
        expressTextView.setMaxHeight(height);
        expressTextView.setText(question);
        countDownLayout = (RelativeLayout) view.findViewById(R.id.wbcf_will_count_down_rl);
        countDownText = (TextView) view.findViewById(R.id.wbcf_will_count_down_tv);
        audioLayout = (RelativeLayout) view.findViewById(R.id.wbcf_will_audio_rl);
        playingText = (TextView) view.findViewById(R.id.wbcf_will_playing_text);
        playingAnim = (ImageView) view.findViewById(R.id.wbcf_will_playing_ani);
        waveView = (WaveView) view.findViewById(R.id.wbcf_will_detect_wv);
        // 开始倒数
        WLogger.i("FaceWillFragment", "showCountDownAnimation");
        // The null checks keep a single tick timer and a single count-down timer per fragment
        // while they are alive; onStop clears both to null.
        if (tickTimer == null) {
            tickTimer = new WbTimer();
            tickTimer.scheduleAtFixedRate(tickTask, 500, 1000);
        }
        if (countDownTimer == null) {
            // The started timer is stored so that onStop can cancel it.
            countDownTimer = new A2Closure(this).start();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        // The receiver is unregistered only if it is registered, so repeated pauses never
        // unregister twice; any failure is only logged.
        VolumeChangeObserver observer = volumeController;
        if (observer.registered) {
            try {
                observer.context.unregisterReceiver(observer.volumeReceiver);
                observer.volumeListener = null;
                observer.registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        VolumeChangeObserver observer = volumeController;
        // A new receiver is built on each resume and registered for system volume-change
        // broadcasts; the listener and flag are restored so that onPause can undo this.
        observer.volumeReceiver = new VolumeChangeObserver.VolumeBroadcastReceiver(observer, observer.receiverState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        observer.context.registerReceiver(observer.volumeReceiver, filter);
        observer.volumeListener = this;
        observer.registered = true;
        super.onResume();
    }

    @Override
    public void onStop() {
        // Cancels and nulls every timer first, then undoes speaker mode, restores the saved
        // volume, stops playback and the wave, and releases the recorder.
        super.onStop();
        WLogger.d("FaceWillFragment", "onStop");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (muteCountDownTimer != null) {
            muteCountDownTimer.cancel();
            muteCountDownTimer = null;
        }
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        if (muteTimer != null) {
            muteTimer.cancel();
            muteTimer = null;
        }
        // Speaker mode is undone only if onCreate switched it on, and the audio mode goes back to
        // normal as well.
        if (speakerEnabled) {
            VolumeChangeObserver observer = volumeController;
            WLogger.d("VolumeChangeObserver", "setSpeakerOff");
            observer.audioManager.setSpeakerphoneOn(false);
            observer.audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // 恢复系统音量
        if (curVolume >= 0) {
            volumeController.setVolume(curVolume);
        }
        audioPlayer.stopPlay();
        waveView.stopWave();
        recorder.release();
    }

    /**
     * Moves the question into place, plays the question audio and, when recordVideo is set, starts
     * video recording, all in one call; A2Closure10 receives the player events.
     */
    public static void startPlayAudioAndShowAni(FaceWillFragment fragment) {
        WLogger.i("FaceWillFragment", "startPlayAudioAndShowAni");
        //设置文案的位置
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.expressTextView.getLayoutParams(); //取控件textView当前的布局参数
        params.bottomMargin = 0; //设置textview底部的margin
        fragment.expressTextView.setLayoutParams(params); //使设置好的布局参数应用到控件textView
        fragment.faceView.onUpdateTip(fragment.uiTips.kyc_will_listen_and_confirm);
        // When the fragment is not added, the height pinning and margin animation are skipped, but
        // playback and recording still start.
        if (!fragment.isAdded()) {
            WLogger.w("FaceWillFragment", "createDropAni willFragemnt not added()!");
        } else {
            WLogger.d("FaceWillFragment", "createDropAni");
            int height = fragment.expressTextView.getHeight();
            WLogger.d("FaceWillFragment", "height:" + height);

            ViewGroup.LayoutParams layoutParams = fragment.expressTextView.getLayoutParams();

            // Pins the text view to its current measured height, so its size stays fixed while the
            // text is set again on every tick and scrolled.
            layoutParams.height = height;
            fragment.expressTextView.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams voiceLayoutParams = (RelativeLayout.LayoutParams) fragment.textAniContainer.getLayoutParams();
            int marginBottom = voiceLayoutParams.bottomMargin;
            WLogger.d("FaceWillFragment", "marginBottom=" + marginBottom);

            // 创建一个从0到marginBottom的值动画
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, marginBottom);
            // A2Closure9 receives each animated value together with the final marginBottom.
            valueAnimator.addUpdateListener(new A2Closure9(fragment, marginBottom));
            valueAnimator.start();
        }
        //播报相关
        fragment.playingText.setText(fragment.uiTips.kyc_will_playing);
        fragment.playingAnim.setImageResource(R.drawable.wbcf_will_play_ani);
        ((Animatable) fragment.playingAnim.getDrawable()).start();

        // 播放语音介绍
        WLogger.i("FaceWillFragment", "startPlayAudioInfo");
        //设置音量
        fragment.curVolume = fragment.volumeController.getCurrentVolume();
        WLogger.d("FaceWillFragment", "curVolume =" + fragment.curVolume);
        // The volume is only ever raised: with a threshold of 6, a current volume of 3 becomes 6
        // while 8 is left alone.
        if (fragment.curVolume < fragment.playVolThreshold) {
            fragment.volumeController.setVolume(fragment.playVolThreshold);
        } else {
            WLogger.i("FaceWillFragment", "current volume is satisfied,no need change.");
        }
        // -1 keeps the player's default stream; the voice-call stream is used only with the
        // speaker on.
        int streamType = -1;
        if (fragment.speakerEnabled) {
            streamType = AudioManager.STREAM_VOICE_CALL;
        }
        WbAudioPlayer player = fragment.audioPlayer;
        String audio = fragment.audioBase64;
        WbAudioPlayer.PlayerListener listener = new A2Closure10(fragment);
        // Any previous player is stopped and released first, so only one question player exists.
        if (player.audioInfoPlayer != null) {
            WLogger.w("WbAudioPlayer", "audioInfoPlayer already exist!");
            boolean playing = player.audioInfoPlayer.isPlaying();
            try {
                if (playing) {
                    WLogger.w("WbAudioPlayer", "audioInfoPlayer is already playing");
                    player.audioInfoPlayer.stop();
                }
                player.audioInfoPlayer.release();
                player.audioInfoPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WLogger.d("WbAudioPlayer", "init audioInfoPlayer:" + streamType);
        player.audioInfoPlayer = new MediaPlayer();
        player.audioInfoPlayer.setOnErrorListener(new C2Closure(player, listener));
        player.audioInfoPlayer.setOnCompletionListener(new C2Closure2(player, listener));
        if (streamType >= 0) {
            player.audioInfoPlayer.setAudioStreamType(streamType);
        }
        player.audioInfoPlayer.setLooping(false);
        // errorType stays null while every step succeeds; the first failing step sets it, and the
        // later steps are skipped.
        String errorType = null;
        String errorDetail = null;
        try {
            // 音频base64写入临时文件后作为数据源
            byte[] audioBytes = Base64.decode(audio, Base64.NO_WRAP);
            // The audio goes through a temp file because the player is fed a file descriptor; the
            // finally block closes the stream and deletes the file even when setDataSource throws.
            File tempFile = File.createTempFile("question", ".wav");
            // Removes the file at JVM exit as well, in case the delete below is never reached.
            tempFile.deleteOnExit();
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            outputStream.write(audioBytes);
            outputStream.close();
            FileInputStream inputStream = new FileInputStream(tempFile);
            try {
                player.audioInfoPlayer.setDataSource(inputStream.getFD());
            } finally {
                inputStream.close();
                tempFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e("WbAudioPlayer", "audioInfoPlayer source error:" + e.getMessage());
            errorType = "setDataSource error";
            errorDetail = e.toString();
        }
        if (errorType == null) {
            try {
                player.audioInfoPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                errorType = "prepare error";
                errorDetail = e.toString();
            }
        }
        // Init failures go to onInitError; on success, the duration is reported before start, and
        // onPlayStart follows only if start did not throw.
        if (errorType != null) {
            listener.onInitError(errorType, errorDetail);
        } else {
            listener.onPlayInfo(player.audioInfoPlayer.getDuration());
            boolean started = true;
            try {
                player.audioInfoPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                listener.onStartError("start play error", e.toString());
                started = false;
            }
            if (started) {
                listener.onPlayStart();
            }
        }
        //开始录制
        WbVideoAudioRecorder recorder = fragment.recorder;
        // The recorder takes this fragment's recordConfig here, so the size, rotation and audio
        // source from onCreate apply to both video and audio.
        recorder.recordConfig = fragment.recordConfig;
        // Video is recorded only when recordVideo is set; audio recording starts later, in
        // startDetectAnswerAndUpload.
        if (fragment.recordVideo) {
            Context activity = fragment.getActivity();
            A2Closure11 errorCallback = new A2Closure11(fragment);
            WbWillVideoEncodeFinishCallback encodeCallback = fragment.videoEncodeCallback;
            WLogger.d("WbVideoAudioRecorder", "startRecordVideo");
            String basePath = activity.getCacheDir().getAbsolutePath() + File.separator + "abKycWillVideo";
            WLogger.d("WbVideoAudioRecorder", "init basePath=" + basePath);
            File baseDir = new File(basePath);
            boolean dirReady = true;
            // A missing directory is created and an existing one is emptied of old files; if mkdir
            // fails, videoPath is not set on this run.
            if (!baseDir.exists()) {
                if (!baseDir.mkdir()) {
                    WLogger.e("WbVideoAudioRecorder", "init mkdir error");
                    dirReady = false;
                }
            } else {
                WLogger.i("WbVideoAudioRecorder", "base path exists,delete old files");
                recorder.deleteFiles(baseDir);
            }
            if (dirReady) {
                // The file is named with the current time in milliseconds.
                recorder.videoPath = basePath + File.separator + "WILL_VID_" + System.currentTimeMillis() + ".mp4";
                WLogger.i("WbVideoAudioRecorder", "init mVideoPath=" + recorder.videoPath);
            }
            // An encoder made here carries encodeCallback; startDetectAnswerAndUpload then reuses
            // it instead of making and preparing its own.
            if (recorder.mediaEncoder == null) {
                recorder.mediaEncoder = new MediaEncoder(encodeCallback);
            }
            // Both closures wrap the recorder, and the second one also holds the A2Closure11 built
            // from this fragment.
            AsyncExecutor.execute(new D2Closure(recorder), new D2Closure2(recorder, errorCallback));
        }
    }

    @Override
    public void onVolumeCheckChanged(float volume) {
        // passVolumeCheck switches the low-volume exit off entirely.
        if (passVolumeCheck) {
            return;
        }
        WLogger.d("FaceWillFragment", "Volume Check Changed:" + volume);
        //判断是否是主动断流
        if (isPlayingAudio && volume <= lowestPlayVolume) {
            WLogger.e("FaceWillFragment", "lower than threshold!");
            if (finishCallback != null) {
                WbFaceInnerError error = new WbFaceInnerError();
                error.domain = "WBFaceErrorDomainNativeProcess";
                error.code = "41106";
                error.desc = "播报音量太低，用户主动退出";
                error.reason = "播报音量太低，用户主动退出";
                finishCallback.onRestart(error);
            }
        }
    }

    @Override
    public void onVolumeChanged(boolean isSilence) {
        WLogger.d("FaceWillFragment", "onVolumeChanged:" + isSilence);
        // The "speak louder" tip is shown for silence only until the first non-silent report,
        // which sets volumeAlerted for the rest of the fragment's life.
        if (isSilence) {
            if (volumeAlerted) {
                return;
            }
            // 显示音量过低的提示
            ThreadOperate.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    faceView.onUpdateErrorTip("请大声说话");
                }
            });
        } else {
            ThreadOperate.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    faceView.onUpdateErrorTip("");
                }
            });
            //检测到声音，主动关闭沉默计时器
            if (muteCountDownTimer != null) {
                muteCountDownTimer.cancel();
                muteCountDownTimer = null;
                WLogger.d("FaceWillFragment", "detect voice,cancel mute cdt!");
            }
            if (!volumeAlerted) {
                volumeAlerted = true;
            }
        }
    }

    /**
     * Switches the UI from playback to listening, starts the mute count-down and the audio
     * recorder, then arms a VolumeDetector; if the encoder cannot be prepared, reportRecordError
     * is raised instead.
     */
    public static void startDetectAnswerAndUpload(FaceWillFragment fragment) {
        WLogger.i("FaceWillFragment", "startDetectAnswerAndUpload");
        // The tip, label and wave all switch at once, and the playing animation is stopped before
        // it is hidden.
        fragment.faceView.onUpdateTip(fragment.uiTips.kyc_will_answer_question);
        fragment.playingText.setText(fragment.uiTips.kyc_will_detecting);
        ((Animatable) fragment.playingAnim.getDrawable()).stop();
        fragment.playingAnim.setVisibility(View.GONE);
        fragment.waveView.setVisibility(View.VISIBLE);
        fragment.waveView.startWave();
        // A2Closure12 gets muteTimeout and half of it, for example 10000 and 5000 ms; a timer that
        // already exists is left running.
        if (fragment.muteCountDownTimer == null) {
            fragment.muteCountDownTimer =
                    new A2Closure12(fragment, fragment.muteTimeout, fragment.muteTimeout / 2L).start();
        }
        // 初始化录音组件
        WbVideoAudioRecorder recorder = fragment.recorder;
        WLogger.i("WbVideoAudioRecorder", "startAudioRecord");
        boolean initResult = true;
        // An encoder is made and prepared for audio only when none exists; one left by the video
        // path is reused without calling prepare here.
        if (recorder.mediaEncoder == null) {
            MediaEncoder encoder = recorder.mediaEncoder = new MediaEncoder();
            RecordConfig config = recorder.recordConfig;
            // prepare takes the sample rate, channel layout and audio source from the recorder's
            // config; false means the recording cannot start.
            if (!encoder.prepare(false, config.sampleRate, config.channelConfig, config.audioSource)) {
                initResult = false;
            }
        }
        if (initResult) {
            if (recorder.audioRecorder == null) {
                recorder.audioRecorder = new AudioRecorder(recorder.recordConfig);
            }
            recorder.recordingAudio = true;
        }

        // The VolumeDetector gets muteThreshold, muteTimeout and muteWaitTime, and its flags are
        // reset so that it starts in the wait period with no voice seen.
        if (initResult) {
            KycWaSDK.getInstance().trackCustomKVEvent(fragment.appContext, "willservice_record_answer_start", null, null);
            WLogger.i("WbVideoAudioRecorder", "startAudioDetected");
            // This fragment is registered as the recorder's VolumeEventListener, so onVolume and
            // onVadFinished arrive here.
            recorder.volumeEventListener = fragment;
            MediaEncoder encoder = recorder.mediaEncoder;
            if (encoder != null) {
                // Encoder output is routed to the recorder's own callback.
                encoder.dataCallback = recorder.encoderCallback;
            }
            VolumeDetector detector = new VolumeDetector(fragment.muteThreshold, fragment.muteTimeout,
                    fragment.muteWaitTime, recorder.detectorCallback);
            recorder.volumeDetector = detector;
            WLogger.d("VolumeDetector", "start");
            detector.startTime = System.currentTimeMillis();
            detector.stopped = false;
            detector.running = true;
            detector.voiceDetected = false;
            detector.inWaitTime = true;
            recorder.detecting = true;
        } else {
            fragment.reportRecordError();
        }
    }

    /**
     * Reports a failed audio-recording start with code 41101 through onNativeException; without
     * finishCallback, nothing is reported.
     */
    private void reportRecordError() {
        if (finishCallback != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41101";
            error.desc = "音频录制启动错误";
            error.reason = "音频录制启动错误";
            finishCallback.onNativeException(error);
        }
    }

    /**
     * Rebuilds the question on each tick with the first charIndex characters bold and recoloured;
     * both spans always start at 0, so the highlight only grows, and charIndex 4 covers the first
     * four characters.
     */
    public static void drawKalaOkText(FaceWillFragment fragment) {
        if (!fragment.isAdded()) {
            WLogger.w("FaceWillFragment", "drawKalaOkText willFragemnt not added()!");
            return;
        }
        SpannableString sp = new SpannableString(fragment.question);
        ForegroundColorSpan fcs =
                new ForegroundColorSpan(fragment.getResources().getColor(R.color.wbcf_will_express_text_changed));
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, fragment.charIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(fcs, 0, fragment.charIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        fragment.expressTextView.setText(sp);
        // setText replaces the content, so the stored scrollOffset is applied again to keep the
        // view on its scrolled line.
        fragment.expressTextView.setScrollY(fragment.scrollOffset);
    }

    /**
     * edit text auto scroll function init var
     */
    public static void calcTextAutoMoveParams(FaceWillFragment fragment) {
        // Counts how many lines fit in the view (showCount); any extra lines become scrollLines,
        // and the start of the first hidden line becomes moveCount.
        int lines = fragment.expressTextView.getLineCount();
        // get text view height
        int mEditTextViewHeight = fragment.expressTextView.getHeight();

        // This paint is used only for its font metrics at 16dp, which set the partial-line rule
        // below; it is not the view's own paint.
        Paint textPaint = new Paint();
        textPaint.setTextSize(ImageUtils.dpToPx(fragment.getActivity(), 16));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        WLogger.d("FaceWillFragment", "calTextAutoMoveParams font metrics:" + fm.top + "," + fm.bottom + "," + fm.ascent
                + "," + fm.descent + "," + fm.leading + ",height1:" + (fm.top - fm.bottom) + ",height2:"
                + (fm.descent - fm.ascent));

        Layout layout = fragment.expressTextView.getLayout();
        int tempH = 0;
        int showCount = 0;
        Rect mVartualRect = new Rect();
        // Both arrays are sized to the layout's line count and rebuilt each time this runs.
        fragment.lineStarts = new int[layout.getLineCount()];
        fragment.lineHeights = new int[layout.getLineCount()];
        for (int i = 0; i < layout.getLineCount(); i++) {
            int startIndex = layout.getLineStart(i);
            int endIndex = layout.getLineEnd(i);
            fragment.lineStarts[i] = startIndex;
            layout.getLineBounds(i, mVartualRect);
            fragment.lineHeights[i] = mVartualRect.height();

            //最后一行使用上一行的高度
            if (i == (layout.getLineCount() - 1)) {
                if ((i - 1) >= 0) {
                    fragment.lineHeights[i] = fragment.lineHeights[i - 1];
                }

            }
            // cha is the height left for this line before it is added.
            int cha = mEditTextViewHeight - tempH;

            tempH += mVartualRect.height();
            if (tempH >= mEditTextViewHeight) {
                double height = fm.descent / 2;
                double diff = fm.descent - fm.ascent - height;
                WLogger.d("FaceWillFragment", "calTextAutoMoveParams remainH:" + cha + "," + height + "," + diff);
                if (cha > diff) {
                    showCount++;
                }
            } else {
                showCount++;
            }
            WLogger.d("FaceWillFragment",
                    "calTextAutoMoveParams  line" + i + " text info: (" + startIndex + "," + endIndex + ")"
                            + fragment.expressTextView.getText().subSequence(startIndex, endIndex) + ",lineWidth:"
                            + layout.getLineWidth(i));
            WLogger.d("FaceWillFragment",
                    "calTextAutoMoveParams  line" + i + " font info:d-a:"
                            + (layout.getLineDescent(i) - layout.getLineAscent(i)) + ",b-t:"
                            + (layout.getLineBottom(i) - layout.getLineTop(i)) + ",bounds=" + mVartualRect);
        }
        WLogger.d("FaceWillFragment", "calTextAutoMoveParams tv lines=" + lines + ",tvH=" + mEditTextViewHeight
                + ",completeShowLine=" + showCount);
        // Equal counts mean all lines fit; fewer shown lines set scrollLines and start the
        // scrolling at line showCount.
        if (lines == showCount) {
            WLogger.d("FaceWillFragment", "calTextAutoMoveParams no need auto move");
            fragment.scrollLines = 0;
        } else if (lines > showCount) {
            WLogger.d("FaceWillFragment", "calTextAutoMoveParams check if need auto move");
            fragment.scrollLines = lines - showCount;
            WLogger.d("FaceWillFragment", "calTextAutoMoveParams need auto move：" + fragment.scrollLines);
            fragment.lineIndexValue = showCount;
            fragment.updateMoveCount();
        }
    }

    /**
     * Captures the whole window: on API 26 and later through PixelCopy into an ARGB bitmap the
     * size of the decor view, with A2Closure8 handling the result, and on older versions through
     * the view's drawing cache.
     */
    public static void takeScreenshot(FaceWillFragment fragment) {
        if (!fragment.isAdded()) {
            WLogger.w("FaceWillFragment", "screenshotView willFragemnt not added()!");
            return;
        }
        WLogger.d("FaceWillFragment", "screenshotView");
        View screenshotView = fragment.getActivity().getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WLogger.d("FaceWillFragment", "use pixelCopy");
            Bitmap bCache = Bitmap.createBitmap(screenshotView.getWidth(), screenshotView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            try {
                // new Handler() binds the copy callback to the calling thread's looper, which is
                // scrollHandler's thread when called from there.
                PixelCopy.request(fragment.getActivity().getWindow(), bCache,
                        new A2Closure8(fragment, bCache, screenshotView), new Handler());
            } catch (Exception e) {
                // A failed request is only logged, and no composition follows from this call.
                e.printStackTrace();
                WLogger.e("FaceWillFragment", "PixelCopy FAILED!" + e.toString());
            }
            return;
        }
        WLogger.d("FaceWillFragment", "use self screenshot");
        fragment.takeBitmapScreenshot(screenshotView);
    }

    /**
     * Copies the drawing cache into bgBitmap on the calling thread, then composes on
     * screenshotExecutor; isScreenshotting is set even when the cache is null.
     */
    private void takeBitmapScreenshot(final View screenshotView) {
        WLogger.d("FaceWillFragment", "bitmapScreenshot");
        isScreenshotting = true;
        screenshotView.setDrawingCacheEnabled(true);
        Bitmap drawingCache = screenshotView.getDrawingCache();
        if (drawingCache != null) {
            bgBitmap = Bitmap.createBitmap(drawingCache);
        } else {
            WLogger.e("FaceWillFragment", "drawing cache is null");
        }
        // The cache is switched off again only after bgBitmap has been taken from it.
        screenshotView.setDrawingCacheEnabled(false);
        screenshotExecutor.submit(
                new Runnable() {
                    @Override
                    public
                    void run() {
                        composeCircleBitmap();
                    }
                });
    }

    /**
     * Merges bgBitmap and previewBitmap; it is called both after a screenshot and after each
     * preview frame, so whichever arrives second triggers the work.
     */
    private void composeCircleBitmap() {
        //只要已经开始合成了，就不需要二次合成；除非没有合成成功，之后再合成
        if (isWorking) {
            WLogger.d("FaceWillFragment", "is working,return");
            return;
        }
        WLogger.d("FaceWillFragment", "bitmapTogether");
        if (bgBitmap == null || previewBitmap == null) {
            WLogger.w("FaceWillFragment", "preview or bg is null!");
            return;
        }
        isWorking = true;
        int bitmapWidth = bgBitmap.getWidth();
        int bitmapHeight = bgBitmap.getHeight();
        // The preview is drawn at (left, top) on a transparent canvas the size of the screenshot,
        // so the preview pixels share the screenshot's coordinates.
        Bitmap facePic = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas faceCanvas = new Canvas(facePic);
        faceCanvas.drawColor(Color.TRANSPARENT);
        faceCanvas.drawBitmap(previewBitmap, left, top, null);
        faceCanvas.save();
        faceCanvas.restore();

        Bitmap faceBitmap = Bitmap.createBitmap(facePic);
        // cx uses integer halving, so a width of 1081 gives 540; the circle's top is at borderTop
        // + 8*scale, so with scale 2 and borderTop 100, cy is 100 + 16 + 496 = 612 and the radius
        // is 496.
        float cx = bitmapWidth / 2;
        float cy = borderTop + 8 * scale + 248 * scale;
        float radius = 248 * scale;
        WLogger.d("FaceWillFragment", "bitmap size:" + bitmapWidth + "," + bitmapHeight + "," + cx + "," + cy + ","
                + radius);
        Bitmap circleBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas circleCanvas = new Canvas(circleBitmap);
        circleCanvas.drawBitmap(bgBitmap, 0, 0, null);
        Paint paint = new Paint();
        // The shader places the face pixels at the same positions, so filling the circle over the
        // screenshot shows the preview only inside it; CLAMP decides only the pixels outside the
        // face bitmap's bounds.
        BitmapShader shader = new BitmapShader(faceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        circleCanvas.drawCircle(cx, cy, radius, paint);
        circleCanvas.save();
        circleCanvas.restore();

        // This is the value later passed to onFinish; it stays null until a composition completes.
        screenshotBase64 = ImageUtils.toBase64(circleBitmap);
    }

    /**
     * Turns one NV21 camera frame into previewBitmap, rotated and mirrored according to
     * RotateSetting.getRotate() and scaled to the preview size, then tries a composition.
     */
    public static void updatePreviewPic(FaceWillFragment fragment, byte[] data) {
        WLogger.d("FaceWillFragment", "getPreviewPic");
        Bitmap bm = null;
        // 1: 0度, 5: 90度镜像, 6: 90度, 7: 270度镜像
        switch (RotateSetting.getRotate()) {
            case 1:
                WLogger.d("FaceWillFragment", "showLastPic ROTATE_CLOCKWISE_0");
                bm = fragment.yuvToBitmap(data, fragment.camWidth, fragment.camHeight);
                break;
            case 6:
                WLogger.d("FaceWillFragment", "showLastPic ROTATE_CLOCKWISE_90");
                // After a 90-degree turn, width and height swap, which the one-argument
                // yuvToBitmap accounts for.
                bm = fragment.yuvToBitmap(Util.rotateNV21Degree90(data, fragment.camWidth, fragment.camHeight));

                break;
            case 7: {
                WLogger.d("FaceWillFragment", "showLastPic ROTATE_CLOCKWISE_270_MIRROR");
                // Rotated by 270 degrees, then mirrored left to right with a -1 x-scale.
                bm = fragment.yuvToBitmap(Utils.rotateYUV420Degree270(data, fragment.camWidth, fragment.camHeight));

                if (bm == null) {
                    WLogger.e("FaceWillFragment", "onPreviewFrame bitmap is null");
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postScale(-1, 1);
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                }
                break;
            }
            case 5: {
                WLogger.d("FaceWillFragment", "showLastPic ROTATE_CLOCKWISE_90_MIRROR");

                bm = fragment.yuvToBitmap(Util.rotateNV21Degree90(data, fragment.camWidth, fragment.camHeight));
                if (bm == null) {
                    WLogger.e("FaceWillFragment", "onPreviewFrame bitmap is null");
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postScale(-1, 1);
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                }

                break;
            }
            // Any other rotate value leaves bm null, and the frame is dropped below.
            default:
                break;
        }
        if (bm == null) {
            WLogger.e("FaceWillFragment", "onPreviewFrame bitmap is null");
            return;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Each axis is scaled on its own, so 480x640 to 240x320 gives 0.5 on both; unequal ratios
        // stretch the picture.
        float scaleW = (float) fragment.previewPicWidth / width;
        float scaleH = (float) fragment.previewPicHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);

        fragment.previewBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        // Here composition runs on the caller's thread, not on screenshotExecutor.
        fragment.composeCircleBitmap();
    }

    /**
     * NV21转bitmap
     */
    private Bitmap yuvToBitmap(byte[] data) {
        // Swaps camWidth and camHeight for frames already turned by 90 or 270 degrees, so a
        // 640x480 camera gives an image 480 wide and 640 high.
        return yuvToBitmap(data, camHeight, camWidth);
    }

    /**
     * Encodes the NV21 data as a JPEG at quality 90 and decodes it back into a Bitmap; width and
     * height must match the layout of the data.
     */
    private Bitmap yuvToBitmap(byte[] data, int width, int height) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.reset();
        Rect rect = new Rect(0, 0, width, height);
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21
                , width, height, null);
        yuvImage.compressToJpeg(rect, 90, baos);
        Bitmap bm = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
        try {
            baos.reset();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Sets moveCount to the start of line lineIndexValue; past the last line it keeps the old
     * value, which charIndex has already reached, so no further scroll can trigger.
     */
    private void updateMoveCount() {
        if (lineStarts == null || lineIndexValue >= lineStarts.length) {
            WLogger.w("FaceWillFragment", "updateMoveCount invalid:" + lineStarts + "," + lineIndexValue);
            return;
        }
        moveCount = lineStarts[lineIndexValue];
    }

    /**
     * Scrolls by one line per call, animated over 500 ms, uses up one of scrollLines and moves
     * moveCount on to the next line start; A2Closure3 listens to the animator.
     */
    public static void scrollTextUp(FaceWillFragment fragment) {
        if (fragment.scrollLines == 0) {
            WLogger.i("FaceWillFragment", "scroll end");
            return;
        }
        fragment.scrollCount++;
        // The height is added before lineIndexValue advances, so with showCount 3 and 40px lines,
        // the first scroll goes to 40 and the next to 80.
        fragment.moveHeight += fragment.lineHeights[fragment.lineIndexValue];
        WLogger.d("FaceWillFragment", "moveH=" + fragment.moveHeight);

        // scrollY is animated to the running total, not by a delta.
        ObjectAnimator objAnimator = ObjectAnimator.ofInt(fragment.expressTextView, "scrollY", fragment.moveHeight);
        objAnimator.setDuration(500);
        objAnimator.addListener(new A2Closure3(fragment));
        objAnimator.start();
        // move count number is new line start char index
        fragment.scrollLines--;
        fragment.lineIndexValue++;
        fragment.updateMoveCount();
        WLogger.d("FaceWillFragment",
                "next:" + fragment.moveCount + ";scrollCount:" + fragment.scrollCount + ",needScroll=" + fragment.scrollLines);
    }

    @Override
    public void onVadFinished(int lastVoiceAfter) {
        // Ends the answer step: stops the video if it is recording, stops audio capture and
        // encoding, then reports either the recording or error 41101.
        WLogger.d("FaceWillFragment", "onVadFinished:" + lastVoiceAfter);
        // A value of 1 is tracked as an answer-timeout event.
        if (1 == lastVoiceAfter) {
            KycWaSDK.getInstance().trackCustomKVEvent(appContext, "willservice_answer_timeout", null, null);
        }
        if (recordVideo) {
            WbVideoAudioRecorder videoRecorder = recorder;
            WLogger.i("WbVideoAudioRecorder", "stopRecordVideo");
            videoRecorder.recordingVideo = false;
            // The video stop runs on AsyncExecutor after recordingVideo has been cleared.
            AsyncExecutor.execute(new D2Closure3(videoRecorder));
        }
        WbVideoAudioRecorder audioRecorder = recorder;
        // The flags are cleared before the encoder stops and the recorder returns its result.
        audioRecorder.recordingAudio = false;
        audioRecorder.detecting = false;
        MediaEncoder encoder = audioRecorder.mediaEncoder;
        if (encoder != null) {
            encoder.stop();
        }
        AudioRecorder recordTask = audioRecorder.audioRecorder;
        String voice;
        // Without an AudioRecorder the result is empty and is treated as a failed recording.
        if (recordTask != null) {
            voice = recordTask.stopRecord();
        } else {
            voice = "";
        }
        if (TextUtils.isEmpty(voice)) {
            WLogger.e("FaceWillFragment", "record failed!");
            if (finishCallback != null) {
                WbFaceInnerError error = new WbFaceInnerError();
                error.domain = "WBFaceErrorDomainNativeProcess";
                error.code = "41101";
                error.desc = "音频录制中出错";
                error.reason = "音频录制中出错";
                finishCallback.onNativeException(error);
            }
            return;
        }
        WLogger.d("FaceWillFragment", "audio len=" + voice.length());
        String recordResult = voice;
        // The UI changes and onFinish run on the UI thread; screenshotBase64 is read there and is
        // null if no composition has finished.
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public
            void run() {
                waveView.stopWave();
                waveView.setVisibility(View.GONE);
                playingText.setText(uiTips.kyc_will_detect_finished);
                if (finishCallback != null) {
                    finishCallback.onFinish(recordResult, screenshotBase64);
                }
            }
        });
    }

    @Override
    public void onVolume(double db) {
        WLogger.d("FaceWillFragment", "onVolume:" + db);
        // Maps decibels to a 0-1 wave ratio: truncated to int and divided by 28, so 14 dB gives
        // 0.5 and 40 dB gives about 1.43, which is capped at 1.
        int volumeValue = (int) db;
        float volume = volumeValue / 28f;
        waveView.volumeRatio = volume;
        waveView.volumeRatio = (volume > 1) ? 1f : volume;
        // postInvalidate lets the redraw be requested from a non-UI thread.
        waveView.refreshWave();
        waveView.postInvalidate();
    }

    /**
     * The static accessors from here on give other classes read and write access to private state;
     * each setter returns the value it stored.
     */
    public static int getCharIndex(FaceWillFragment fragment) {
        return fragment.charIndex;
    }

    public static int getMoveCount(FaceWillFragment fragment) {
        return fragment.moveCount;
    }

    public static int getScrollLines(FaceWillFragment fragment) {
        return fragment.scrollLines;
    }

    public static boolean needScreenshot(FaceWillFragment fragment) {
        return fragment.isScreenshot;
    }

    public static int getScrollOffset(FaceWillFragment fragment) {
        return fragment.scrollOffset;
    }

    public static FaceView getFaceView(FaceWillFragment fragment) {
        return fragment.faceView;
    }

    public static WaveView getWaveView(FaceWillFragment fragment) {
        return fragment.waveView;
    }

    public static WbWillUiTips getUiTips(FaceWillFragment fragment) {
        return fragment.uiTips;
    }

    public static TextView getPlayingText(FaceWillFragment fragment) {
        return fragment.playingText;
    }

    public static String getScreenshotBase64(FaceWillFragment fragment) {
        return fragment.screenshotBase64;
    }

    public static void invokeComposeCircleBitmap(FaceWillFragment fragment) {
        fragment.composeCircleBitmap();
    }

    public static int setAudioStep(FaceWillFragment fragment, int step) {
        fragment.audioStep = step;
        return step;
    }

    public static Bitmap setBgBitmap(FaceWillFragment fragment, Bitmap bitmap) {
        fragment.bgBitmap = bitmap;
        return bitmap;
    }

    public static WbTimer getTickTimer(FaceWillFragment fragment) {
        return fragment.tickTimer;
    }

    /**
     * The timer stored here is the one scrollHandler cancels when highlighting ends.
     */
    public static WbTimer setMuteTimer(FaceWillFragment fragment, WbTimer timer) {
        fragment.muteTimer = timer;
        return timer;
    }

    public static String setScreenshotBase64(FaceWillFragment fragment, String base64) {
        fragment.screenshotBase64 = base64;
        return base64;
    }

    public static void invokeBitmapScreenshot(FaceWillFragment fragment, View view) {
        fragment.takeBitmapScreenshot(view);
    }

    public static boolean setPlayingAudio(FaceWillFragment fragment, boolean playing) {
        fragment.isPlayingAudio = playing;
        return playing;
    }

    /**
     * Must be set before the highlight reaches that character, since the screenshot fires only
     * when charIndex equals it exactly.
     */
    public static int setScreenshotIndex(FaceWillFragment fragment, int index) {
        fragment.screenshotIndex = index;
        return index;
    }

    /**
     * Only drops the reference and returns null; it does not cancel the timer.
     */
    public static WbTimer clearTickTimer(FaceWillFragment fragment) {
        fragment.tickTimer = null;
        return null;
    }

    /**
     * The offset stored here is applied again by drawKalaOkText on every redraw.
     */
    public static int setScrollOffset(FaceWillFragment fragment, int offset) {
        fragment.scrollOffset = offset;
        return offset;
    }

    public static RelativeLayout getCountDownLayout(FaceWillFragment fragment) {
        return fragment.countDownLayout;
    }

    public static LinearLayout getTextAniContainer(FaceWillFragment fragment) {
        return fragment.textAniContainer;
    }

    public static RelativeLayout getAudioLayout(FaceWillFragment fragment) {
        return fragment.audioLayout;
    }

    public static WbWillFinishCallback getFinishCallback(FaceWillFragment fragment) {
        return fragment.finishCallback;
    }

    public static Context getAppContext(FaceWillFragment fragment) {
        return fragment.appContext;
    }

    public static TextView getExpressTextView(FaceWillFragment fragment) {
        return fragment.expressTextView;
    }

    public static String getQuestion(FaceWillFragment fragment) {
        return fragment.question;
    }

    public static int getAudioStep(FaceWillFragment fragment) {
        return fragment.audioStep;
    }

    public static float getScreenshotTime(FaceWillFragment fragment) {
        return fragment.screenshotTime;
    }

    public static int getScreenshotIndex(FaceWillFragment fragment) {
        return fragment.screenshotIndex;
    }

    public static WbTimer getMuteTimer(FaceWillFragment fragment) {
        return fragment.muteTimer;
    }

    /**
     * Returns the one scrollTask instance that this fragment creates.
     */
    public static TimerTask getScrollTask(FaceWillFragment fragment) {
        return fragment.scrollTask;
    }

    public static float getCurVolume(FaceWillFragment fragment) {
        return fragment.curVolume;
    }

    public static VolumeChangeObserver getVolumeController(FaceWillFragment fragment) {
        return fragment.volumeController;
    }

    public static void invokeReportRecordError(FaceWillFragment fragment) {
        fragment.reportRecordError();
    }

    public static WbVideoAudioRecorder getRecorder(FaceWillFragment fragment) {
        return fragment.recorder;
    }

    public static TextView getCountDownText(FaceWillFragment fragment) {
        return fragment.countDownText;
    }

    public static int getTickCount(FaceWillFragment fragment) {
        return fragment.tickCount;
    }

    public static Handler getTickHandler(FaceWillFragment fragment) {
        return fragment.tickHandler;
    }

    /**
     * Post-increment: returns the count from before the addition.
     */
    public static int incrementTickCount(FaceWillFragment fragment) {
        return fragment.tickCount++;
    }

    public static Handler getScrollHandler(FaceWillFragment fragment) {
        return fragment.scrollHandler;
    }

    /**
     * Returns the old charIndex and skips the per-tick checks that scrollHandler runs on its own
     * increment.
     */
    public static int incrementCharIndex(FaceWillFragment fragment) {
        return fragment.charIndex++;
    }
}
