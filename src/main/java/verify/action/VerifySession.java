/*
 * Drives a multi-action face check. startTask spawns an ActionThread, which prompts the listener
 * and calls startAction to pick the verifier and arm the timeout. pushFrame feeds each camera
 * frame to the engine, checks face centring, size and average detection score, and lets the
 * verifier turn frames into a progress stamp. Once a stamp reaches the threshold, the session
 * keeps photos, advances actionIndex, and starts either the next ActionThread or a CompleteThread.
 * Errors, timeouts and an exhausted warning budget all go through stopWithError, and the stopped
 * flag, re-checked after each callback or engine call, halts further work.
 */
package verify.action;

import android.graphics.Rect;
import android.os.Handler;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.veldevia.so.JYManager;
import com.veldevia.so.Log;
import com.veldevia.so.struct.BitmapInfo;
import com.veldevia.so.struct.FrameInfo;

import sdk.live.face.detect.Engine;
import sdk.live.face.detect.error.LiveError;
import app.liveness.action.ActionVerifier;
import app.liveness.action.CompositeActionVerifier;
import app.liveness.action.EyeCloseVerifier;
import app.liveness.action.HeadNodVerifier;
import app.liveness.action.HeadShakeVerifier;
import app.liveness.action.MouthOpenVerifier;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public class VerifySession {

    public ActionVerifier checker;
    public ActionListener listener;

    /**
     * Holds at most two entries: slot 0 is the first kept photo of the first completed action, and
     * slot 1 is the last kept photo of the most recently completed action.
     */
    public final ArrayList<BitmapInfo> capturedImages;

    /**
     * Volatile because it is written by stopTask and read on the frame thread, on ActionThread, on
     * CompleteThread and in the handler's timeout task.
     */
    public volatile boolean stopped;
    public ActionType actionType;
    public ActionDifficult difficulty;
    /**
     * Remaining warning budget for the current action, reset by startAction: 2 for non-EASY,
     * Integer.MAX_VALUE for EASY.
     */
    public int wrongCount;
    /**
     * Arms countWrongAction. It is set by other warnings and by progress stamps, and cleared when
     * a -5004 result uses one unit of wrongCount.
     */
    public boolean pendingWarning;
    public boolean inAction;
    public int actionIndex = 0;
    public boolean started;
    public Semaphore semaphore;

    public Handler handler = new Handler();
    public int actionMask = ActionType.EYE.getValue() | ActionType.NOD.getValue() | ActionType.SHAKE.getValue() | ActionType.MOUTH.getValue();

    public VerifySession(ActionListener listener) {
        this.listener = listener;
        capturedImages = new ArrayList<>(listener.prepareTakePicCount());
        if (Engine.getInstance().ready()) {
            JYManager.getInstance().clearAllCaptureImg();
        }
    }

    public void pushFrame(BitmapInfo bimage) {
        if (stopped) {
            return;
        }
        if (!started) {
            return;
        }
        if (!inAction) {
            return;
        }
        int stampValue;

        Log.d("LP_ActionTask", "pushData start");
        // EASY 难度时仅推送当前动作类型，否则推送全部动作类型
        int actionType = difficulty == ActionDifficult.EASY?  this.actionType.getValue(): actionMask;

        // When the engine is not ready, the result is -5003, which takes the negative branch
        // below.
        int pushDataRet = Engine.getInstance().ready() ? JYManager.getInstance().pushData(actionType, bimage) : -5003;

        Log.d("LP_ActionTask", "pushData end");
        if (stopped) {
            return;
        }
        // Any negative engine result restarts the verifier's frame sequence, warns the listener
        // and goes through countWrongAction.
        if (pushDataRet < 0) {
            // 验证过程被破坏，则清空本轮次脏数据
            checker.frames.clear();

            listener.onWarningByFace(actionIndex, pushDataRet, semaphore);

            countWrongAction(pushDataRet);
            return;
        } else {
            ActionVerifier verifier = checker;
            int width = bimage.getWidth();
            int height = bimage.getHeight();
            // getFrameValue fills verifier.currentFrame. If the engine is not ready or the call
            // returns -5003, the stamp is -1 (progress 0) and the history is kept.
            if (Engine.getInstance().ready() && JYManager.getInstance().getFrameValue(verifier.currentFrame) != -5003) {
                Rect faceRect = verifier.currentFrame.getFaceRect();
                // 人脸中心需落在画面中心附近
                if (faceRect.width() != 0 && faceRect.height() != 0) {
                    // For a 640x480 frame, range is 160 and the centre is (320, 240), so the face
                    // centre must lie strictly inside x 161..479 and y 81..399. A zero-sized face
                    // rect fails with -5004.
                    int range = Math.min(width, height) / 3;
                    int faceCenterX = faceRect.width() / 2 + faceRect.left;
                    int faceCenterY = faceRect.height() / 2 + faceRect.top;
                    int midX = width / 2;
                    int midY = height / 2;
                    if (faceCenterX > midX - range && faceCenterX < midX + range
                            && faceCenterY > midY - range && faceCenterY < midY + range) {
                        stampValue = 0;
                    } else {
                        stampValue = -5004;
                    }
                } else {
                    stampValue = -5004;
                }
                if (stampValue != 0) {
                    Log.d("Verify", "faceCenter fail");
                    verifier.frames.clear();
                } else {
                    // 人脸尺寸需占画面短边的 30% ~ 50%
                    float ratio;
                    // The ratio uses the shorter frame side. At 640x480 the face height is divided
                    // by 480: 200 px gives 0.42 and passes, 120 px gives 0.25 (-10601), and 260 px
                    // gives 0.54 (-10600).
                    if (width < height) {
                        ratio = faceRect.width() * 1.0F / width;
                    } else {
                        ratio = faceRect.height() * 1.0F / height;
                    }
                    if (ratio < 0.3F) {
                        stampValue = -10601;
                    } else if (ratio > 0.5F) {
                        stampValue = -10600;
                    } else {
                        stampValue = 0;
                    }
                    if (stampValue == 0) {
                        // Integer average over the stored frames plus the current one. Stored
                        // scores 80 and 90 with a current 70 give 240 / 3 = 80, which is compared
                        // with the verifier's own threshold.
                        int dtScore = verifier.currentFrame.getDTScore();
                        for (FrameInfo frame : verifier.frames) {
                            dtScore += frame.getDTScore();
                        }
                        int average = dtScore / (verifier.frames.size() + 1);
                        Log.d("Verify", "dtPass fail:" + average);
                        if (average < verifier.getThreshold()) {
                            Log.d("Verify", "dtPass fail");
                            verifier.frames.clear();
                            stampValue = -1;
                        } else {
                            // The first accepted frame only seeds the history, because verify
                            // compares against earlier frames; it reports -1.
                            if (verifier.frames.isEmpty()) {
                                verifier.pushFrame();
                                stampValue = -1;
                            } else {
                                // A stamp below -1 restarts the history; -1 or higher keeps the
                                // current frame via verifier.pushFrame.
                                stampValue = verifier.verify(verifier.difficulty, verifier.frames, verifier.currentFrame);
                                if (stampValue < -1) {
                                    verifier.frames.clear();
                                } else {
                                    verifier.pushFrame();
                                }
                            }
                            // 最多保留两张图片，0 号位保留 DT 分数最高者
                            if (verifier.bitmaps.size() < 2) {
                                if (verifier.bitmaps.isEmpty()) {
                                    verifier.score = verifier.currentFrame.getDTScore();
                                }
                                verifier.bitmaps.add(bimage);
                            } else if (verifier.isHeadStraight(verifier.currentFrame)) {
                                if (verifier.currentFrame.getDTScore() > verifier.score) {
                                    verifier.bitmaps.set(0, bimage);
                                    verifier.score = verifier.currentFrame.getDTScore();
                                } else {
                                    verifier.bitmaps.set(1, bimage);
                                }
                            }
                        }
                    } else {
                        Log.d("Verify", "checkSize fail");
                        verifier.frames.clear();
                    }
                }
            } else {
                Log.d("Verify", "getFrameValue fail");
                stampValue = -1;
            }
        }
        if (stopped) {
            return;
        }
        if (stampValue >= 0) {
            pendingWarning = true;

            reportProgress(actionIndex, stampValue);

            if (stopped) {
                return;
            }
            // The action continues below the threshold. With threshold 100, a stamp of 80 only
            // reports progress 80.
            if (listener.getThreshold(actionIndex) > stampValue) {
                return;
            }

            inAction = false;
            int lastAction = actionIndex;
            if (!stopped) {

                listener.actionComplete(lastAction, Math.max(0,Math.min(100, stampValue)), semaphore);

                // If the first action keeps [A, B], capturedImages becomes [A, B]; a second action
                // keeping [C, D] makes it [A, D]. If the first action kept only [A], A is added
                // twice.
                if (!checker.bitmaps.isEmpty()) {
                    if (capturedImages.isEmpty()) {
                        capturedImages.add(checker.bitmaps.get(0));
                    }
                    if (capturedImages.size() == 2) {
                        capturedImages.set(1, checker.bitmaps.get(checker.bitmaps.size() - 1));
                    } else {
                        capturedImages.add(checker.bitmaps.get(checker.bitmaps.size() - 1));
                    }
                }
            }
            if (stopped) {
                return;
            }
            // Incremented before hasNextAction, so the count check refers to the next action;
            // hasNextAction also cancels the finished action's timeout.
            actionIndex++;
            if (hasNextAction()) {
                Log.d("LP_ActionTask", "readyToAction");
                new ActionThread(this).start();

            } else {
                Log.d("LP_ActionTask", "allActionComplete "+  actionIndex);
                handler.removeCallbacks(timeoutTask);

                new CompleteThread(this).start();
            }

        } else if (stampValue == -1) {
            reportProgress(actionIndex, 0);

        } else if (stampValue == -10618) {
            // 动作错误
            if (listener.stopWhenWrongAction()) {
                // With stopWhenWrongAction, a wrong action (-10618) ends the session with code
                // 10002. Otherwise it re-arms pendingWarning and shows progress 0 after clamping.
                stopWithError(actionIndex, "wrong action", 10002);
            } else {

                pendingWarning = true;

                reportProgress(actionIndex, stampValue);
            }
        } else {
            // stamp < -1
            if (stampValue == -10600 || stampValue == -10601 || stampValue == -10603
                    || stampValue == -5004) {

                // These face codes warn and go through countWrongAction; any other stamp below -1
                // stops the session with that stamp as the code.
                listener.onWarningByFace(actionIndex, stampValue, semaphore);
                countWrongAction(stampValue);

            } else {
                stopWithError(actionIndex, "pushData", stampValue);
            }

        }
    }

    /**
     * A second call throws. Creates a fair semaphore with no permits for the callbacks. When
     * getCount is 0, no action starts and no completion callback fires.
     */
    public void startTask() {
        Log.d("LP_ActionTask", "startTask");
        if (started) {
            throw new RuntimeException("任务已经开始");
        }
        started = true;
        actionIndex = 0;
        semaphore = new Semaphore(0, true);

        if (!hasNextAction()) {
            return;
        }
        Log.d("LP_ActionTask", "readyToAction");

        new ActionThread(this).start();

    }

    /**
     * Runs on an ActionThread after readyToAction returns. HARD with stopWhenWrongAction uses the
     * composite verifier; otherwise one verifier is chosen per type, and any other type stops with
     * 10001. inAction is set last, so pushFrame resumes only after the checker and timeout are in
     * place.
     */
    void startAction() {
        Log.d("LP_ActionTask", "startAction "+actionIndex);
        if (stopped) {
            return;
        }
        actionType = listener.getActionType(actionIndex);//拿到动作 type

        difficulty = listener.getActionDifficult(actionIndex);

        // Reaching 0 from Integer.MAX_VALUE would take over two billion decrements, so EASY has no
        // practical limit.
        wrongCount = difficulty == ActionDifficult.EASY ? Integer.MAX_VALUE : 2;

        long timeout = listener.getTimeOutSecound(actionIndex);
        checker = null;
        if (difficulty == ActionDifficult.HARD && listener.stopWhenWrongAction()) {
            checker = new CompositeActionVerifier(difficulty, actionType);
        } else {
            // 其余情况按动作类型选择单一动作校验
            switch (actionType) {
                case EYE:
                    checker = new EyeCloseVerifier(difficulty);
                    break;
                case NOD:
                    checker = new HeadNodVerifier(difficulty);
                    break;
                case SHAKE:
                    checker = new HeadShakeVerifier(difficulty);
                    break;
                case MOUTH:
                    checker= new MouthOpenVerifier(difficulty);
                    break;
            }
        }

        if (checker == null) {
            stopWithError(actionIndex, "verify", 10001);
            return;
        }
        // Seconds are converted to milliseconds, so 15 posts timeoutTask after 15000 ms; 0 or less
        // means no timeout.
        if (timeout > 0) {
            handler.postDelayed(timeoutTask, timeout * 1000);

        }
        inAction = true;
    }


    /**
     * Clamps to 0..100: -10618 becomes 0 and 130 becomes 100.
     */
    public final void reportProgress(int stopAction, int scorePrograss) {
        if (stopped) {
            return;
        }
        listener.actionProgress(stopAction, Math.max(0,Math.min(100, scorePrograss)));
    }

    /**
     * 非 -5004 的结果先置位 pendingWarning；之后遇到 -5004 时扣减一次 wrongCount，
     * 扣减到 0 时终止验证
     */
    public final void countWrongAction(int stampValue) {
        // Example with wrongCount 2: -10601 arms, and -5004 drops the count to 1. A second -5004
        // is ignored until something re-arms. Then -10600 followed by -5004 drops it to 0 and
        // stops with code -5004.
        if (stampValue != -5004) {
            pendingWarning = true;
            return;
        }
        if (!pendingWarning) {
            return;
        }
        int wrongCount = --this.wrongCount;
        pendingWarning = false;
        if (wrongCount <= 0) {
            stopWithError( actionIndex, "wrong action", stampValue);
        }
    }

    /**
     * Every call cancels the pending timeout, including the call from startTask; startAction posts
     * a new one.
     */
    public final boolean hasNextAction() {
        Log.d("LP_ActionTask", "hasNextAction");
        handler.removeCallbacks(timeoutTask);

        if (stopped) {
            return false;
        }
        return listener.getCount() > actionIndex;
    }

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            stopWithError(actionIndex, "Step Timeout", 10000);
        }
    };
    /**
     * stopByError runs on a new thread so the caller is not held up by the listener. stopTask runs
     * immediately, so the listener may already see stopped set.
     */
    public final void stopWithError(final int actionIndex, final String errTit, final int code) {
        Log.d("LP_ActionTask", "stopError: code=" +code);
        handler.removeCallbacks(timeoutTask);

        new Thread() {
            @Override
            public void run() {
                listener.stopByError(actionIndex, new LiveError(errTit, code));

            }
        }.start();
        stopTask();
    }

    /**
     * Releases one permit so a listener waiting on the semaphore can continue. stopped is set only
     * if the session was started.
     */
    public void stopTask(){
        Log.d("LP_ActionTask", "stopTask");
        semaphore.release();
        handler.removeCallbacks(timeoutTask);

        if (started) {
            stopped = true;
        }
    }
}
