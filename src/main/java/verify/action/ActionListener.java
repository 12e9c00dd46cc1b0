/*
 * Callback contract between a verification session and its host. The session asks it for the
 * number of actions, each action's type, difficulty, timeout and completion threshold, and the
 * photo count. It then reports progress, face warnings, each completed action, errors and the
 * final packed result. Several callbacks receive the session's Semaphore.
 */
package verify.action;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;

import sdk.live.face.detect.error.LiveError;

import java.util.concurrent.Semaphore;

/**
 * VerifySession calls getThreshold on every non-negative stamp and completes the action once the
 * stamp reaches it. stopWhenWrongAction also decides whether HARD actions use the composite
 * verifier.
 */
public interface ActionListener {

    /**
     * 检测到错误动作时是否终止验证
     */
    boolean stopWhenWrongAction();

    /**
     * 动作总数
     */
    int getCount();

    /**
     * 每个动作的超时时间（秒），不大于 0 时不超时
     */
    int getTimeOutSecound(int current);

    /**
     * 拍摄照片的数量, 包含第一张图和最后一张图
     */
    int prepareTakePicCount();

    /**
     * 每个动作的动作 TYPE
     */
    ActionType getActionType(int current);

    /**
     * 每个动作的难度
     */
    ActionDifficult getActionDifficult(int current);

    /**
     * 每个动作完成后的 score，完成的阈值
     */
    int getThreshold(int current);
    /**
     * 全部动作完成
     */
    void allActionComplete(byte[] checkRst);

    /**
     * 单个动作完成,分数不小于阈值.
     */
    void actionComplete(int lastAction, int score, Semaphore waitObj);

    /**
     * 检测到错误
     */
    void stopByError(int stopAction, LiveError err);

    /**
     * 进入新的动作，需要通知用户做对应动作
     */
    void readyToAction(int current, Semaphore waitObj);

    /**
     *  检测到人脸问题时，会触发警告
     */
    void onWarningByFace(int stopAction, int code, Semaphore waitObj);

    /**
     * actionComplete 未触发前的回调
     * @param stopAction 当前所处动作
     * @param progress   当前动作进度
     */
    void actionProgress(int stopAction, int progress);
}
