/*
 * Owns at most one VerifySession at a time, guarded by lock. startTask creates and starts a
 * session unless one is running; stopTask stops it and drops it, so a later startTask builds a
 * fresh session with reset state. TaskStarter posts startTask to this controller's handler.
 * CallbackAdapter supplies the listener shape with a default completion threshold of 100.
 */
package verify.start;

import android.os.Handler;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.veldevia.so.Log;

import sdk.live.face.Stoppable;
import sdk.live.face.detect.error.LiveError;
import verify.action.ActionListener;
import verify.action.VerifySession;

import java.util.concurrent.Semaphore;

public class TaskController implements Stoppable {
    public ActionListener listener;
    public VerifySession session;
    public Handler handler = new Handler();

    public boolean stopped;
    public Object lock = new Object();

    /**
     * Cleared by TaskStarter just before it calls startTask.
     */
    public Runnable pendingTask;
    public boolean started;
    // set by the camera while it delivers frames
    public boolean ready;

    public TaskController(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * A repeated call returns without effect until stopTask resets started.
     */
    public void startTask(){
        Log.d("LP", "startTask");

        synchronized (lock) {
            if (started){
                return;
            }
            session = new VerifySession(listener);
            session.startTask();
            started = true;
        }
    }

    /**
     * Does nothing if not started. ActionThread or CompleteThread instances already running keep
     * their own session reference and end through its stopped flag.
     */
    public final synchronized void stopTask() {
        Log.d("LP", "stopTask");
        synchronized (lock) {
            if (!started) {
                return;
            }
            session.stopTask();
            session = null;
            started = false;
        }
    }

    /**
     * Every callback is left abstract except getThreshold.
     */
    public abstract static class CallbackAdapter implements ActionListener {

        /**
         * 检测到错误动作时是否终止验证
         */
        @Override
        public abstract  boolean stopWhenWrongAction() ;

        /**
         * 动作总数
         */
        @Override
        public abstract   int getCount();

        /**
         * 每个动作的超时时间（秒），不大于 0 时不超时
         */
        @Override
        public abstract int getTimeOutSecound(int current);

        /**
         * 拍摄照片的数量, 包含第一张图和最后一张图
         */
        @Override
        public abstract int prepareTakePicCount();

        /**
         * 每个动作的动作 TYPE
         */
        @Override
        public abstract ActionType getActionType(int current);
        /**
         * 每个动作的难度
         */
        @Override
        public abstract ActionDifficult getActionDifficult(int current);
        /**
         * 每个动作完成后的 score，完成的阈值
         */
        @Override
        public int getThreshold(int current) {
            // pushFrame completes an action only when the stamp is at least the threshold, so with
            // 100 the raw stamp must reach 100, and actionComplete always receives 100 after
            // clamping.
            return 100;
        }

        /**
         * 全部动作完成
         */
        @Override
        public abstract void allActionComplete(byte[] checkRst);

        /**
         * 单个动作完成,分数不小于阈值.
         */
        @Override
        public abstract void actionComplete(int lastAction, int score, Semaphore waitObj);

        /**
         * 检测到错误
         */
        @Override
        public abstract void stopByError(int stopAction, LiveError err);

        /**
         * 进入新的动作，需要通知用户做对应动作
         */
        @Override
        public abstract void readyToAction(int current, Semaphore waitObj);

        /**
         *  检测到人脸问题时，会触发警告
         */
        @Override
        public abstract void onWarningByFace(int stopAction, int code, Semaphore waitObj);

        /**
         * actionComplete 未触发前的回调
         * @param stopAction 当前所处动作
         * @param progress   当前动作进度
         */
        @Override
        public abstract void actionProgress(int stopAction, int progress);

    }



}
