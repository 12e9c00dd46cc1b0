package com.dalvavex.sdk.live.widget.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.obvetor.changshua.merchants.R;
import com.dalvavex.sdk.live.widget.bean.Action;
import app.module.common.core.utils.StatusBarUtils;
import com.dalvavex.sdk.live.widget.utils.MediaPlayerUtils;
import com.dalvavex.sdk.live.widget.views.CountDownTextView;
import com.dalvavex.sdk.live.widget.views.FaceFrameView;
import com.veldevia.so.Log;

import face.live.core.CameraType;
import face.live.core.camera.Camera2Fragment;
import sdk.live.face.detect.error.LiveError;
import verify.start.TaskController;
import verify.start.TaskStarter;

import java.util.concurrent.Semaphore;

@SuppressLint("ValidFragment")
public class LiveFragment extends Fragment {
    public interface LiveCallback {
        /**
         * 所有动作完成
         */
        void allActionComplete(byte[] resultData);

        /**
         * 由于异常而停止
         */
        void stopByError(int errorCode);
    }

    private LiveCallback callback;
    private Camera2Fragment camera2Fragment;
    private CameraType cameraType = CameraType.FONT;
    private FaceFrameView faceFrameView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Action[] actionTypes;
    private TaskController mlivePresenter;
    private boolean openVoice = true;
    private int takePhotoCount = 2;
    private CountDownTextView countDownTextView;
    /**
     * 超时时间，单位秒，默认为0，不做处理
     */
    private int timeOutSecond = 0;
    /**
     * 遇到错误动作，是否停止动作
     */
    private boolean stopWhenWrong = false;

    private TextView txtError;

    /**
     * 帮助文档
     */
    private View help;

    @SuppressLint("ValidFragment")
    public LiveFragment(@NonNull Action[] actions) {
        this.actionTypes = actions;
    }

    public static LiveFragment newInstance(@NonNull Action... actions) {
        return new LiveFragment(actions);
    }

    private Runnable clearErrRun = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(txtError.getText())) {
                txtError.setText("");
            }
        }
    };

    public void createNewView() {
        final TaskController livePresenter = new TaskController(new TaskController.CallbackAdapter() {

            @Override
            public ActionDifficult getActionDifficult(int order) {
                return actionTypes[order].getDifficult();
            }

            @Override
            public ActionType getActionType(int order) {
                return actionTypes[order].getType();
            }

            @Override
            public int getCount() {
                return actionTypes.length;
            }

            @Override
            public int getTimeOutSecound(int order) {
                return timeOutSecond;
            }

            @Override
            public int prepareTakePicCount() {
                return takePhotoCount;
            }

            @Override
            public void actionProgress(final int order, final int score) {
                Log.e("LivePresenter", "当前第" + (order + 1) + "个, 打分:" + score);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        faceFrameView.updatePass(true);
                        faceFrameView.setProgressWithAnimation(score);
                        txtError.removeCallbacks(clearErrRun);
                        txtError.setText("");
                    }
                });
            }

            @Override
            public void readyToAction(final int currentIndex, final Semaphore lock) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        help.setTag(currentIndex);
                        faceFrameView.setActionName(actionTypes[currentIndex].getType().getLabel());
                        faceFrameView.setCurrentStepIndex(currentIndex);
                        if (timeOutSecond > 0) {
                            countDownTextView.setText(timeOutSecond + "");
                        } else {
                            countDownTextView.setText("");
                        }
                        if (openVoice) {
                            MediaPlayerUtils.play(getContext(), getResId(currentIndex), new MediaPlayerUtils.CompletionListener() {
                                @Override
                                public void onCompletion() {
                                    lock.release();
                                    if (timeOutSecond > 0) {
                                        countDownTextView.startTime(timeOutSecond);
                                    }
                                }
                            });
                        } else {
                            lock.release();
                            if (timeOutSecond > 0) {
                                countDownTextView.startTime(timeOutSecond);
                            }
                        }
                    }
                });
                try {
                    lock.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void actionComplete(final int order, final int score, final Semaphore lock) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        txtError.removeCallbacks(clearErrRun);
                        txtError.setText("");
                        if (timeOutSecond > 0) {
                            countDownTextView.stopTime();
                        }
                        if (openVoice) {
                            MediaPlayerUtils.play(getContext(), R.raw.jy_succeed, new MediaPlayerUtils.CompletionListener() {
                                @Override
                                public void onCompletion() {
                                    lock.release();
                                }
                            });
                        } else {
                            lock.release();
                        }
                    }
                });
                try {
                    lock.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void allActionComplete(final byte[] resultData) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        countDownTextView.stopTime();
                        countDownTextView.setText("检测完成");
                        if (callback != null) {
                            callback.allActionComplete(resultData);
                        }
                    }
                });
            }

            @Override
            public void stopByError(int order, final LiveError execption) {
                Log.e("stopByError", execption.getMessage());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        txtError.removeCallbacks(clearErrRun);
                        countDownTextView.stopTime();
                        countDownTextView.setText("");
                        txtError.setText("异常停止:" + execption.getMessage());
                    }
                });
                if (callback != null) {
                    callback.stopByError(execption.code);
                }
            }

            @Override
            public void onWarningByFace(final int order, final int warningCode, Semaphore lock) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        faceFrameView.updatePass(false);
                        faceFrameView.setProgressWithAnimation(0);
                        txtError.removeCallbacks(clearErrRun);
                        txtError.setText("人脸不达标：" + LiveError.describe(warningCode));
                        txtError.postDelayed(clearErrRun, 1000);
                    }
                });
            }

            @Override
            public boolean stopWhenWrongAction() {
                return stopWhenWrong;
            }

        });
        camera2Fragment = new Camera2Fragment(livePresenter);
        camera2Fragment.cameraType = cameraType;
        getChildFragmentManager().beginTransaction().replace(R.id.container, camera2Fragment).commit();
        mlivePresenter = livePresenter;

    }

    public int getResId(final int order) {
        Action action = actionTypes[order];
        if (action == null) {
            return 0;
        }
        int resId = 0;
        switch (action.getType()) {
            case EYE:
                resId = R.raw.jy_eye;
                break;
            case MOUTH:
                resId = R.raw.jy_mouth;
                break;
            case SHAKE:
                resId = R.raw.jy_shake;
                break;
            case NOD:
                resId = R.raw.jy_nod;
                break;
        }
        return resId;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.jy_black);
        StatusBarUtils.setStatusBarMode(getActivity(), false);
        View root = inflater.inflate(R.layout.jy_live_fragment, null);

        faceFrameView = root.findViewById(R.id.face_frame);
        faceFrameView.setMaxStep(actionTypes.length);
        countDownTextView = root.findViewById(R.id.txt_second);
        txtError = root.findViewById(R.id.txt_error);
        help = root.findViewById(R.id.img_help);
        help.setTag(0);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.setEnabled(false);
                stopWork();
                ActionType[] types = new ActionType[actionTypes.length];
                for (int i = 0; i < actionTypes.length; i++) {
                    types[i] = actionTypes[i].getType();
                }
                int index = (int) help.getTag();
                HelpFragment.newInstance(new HelpFragment.HelpCallback() {

                    @Override
                    public void onClosePressed() {
                        startWork();
                        v.setEnabled(true);
                    }
                }).setTypes(types).setCurrentIndex(index).show(getChildFragmentManager(), "dialog");
            }
        });
        return root;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        stopWork();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createNewView();
        startWork();
    }

    public void setCallback(LiveCallback callback) {
        this.callback = callback;
    }

    public LiveFragment setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
        return this;
    }

    public LiveFragment setOpenVoice(boolean openVoice) {
        this.openVoice = openVoice;
        return this;
    }

    public LiveFragment setStopWhenWrong(boolean stopWhenWrong) {
        this.stopWhenWrong = stopWhenWrong;
        return this;
    }

    public LiveFragment setTimeOutSecond(int timeOutSecond) {
        this.timeOutSecond = timeOutSecond;
        return this;
    }

    public void startWork() {
        TaskController mlivePresenter = this.mlivePresenter;
        if (mlivePresenter != null) {
            Log.d("LP", "startWork");
            TaskStarter starter = new TaskStarter(mlivePresenter);
            mlivePresenter.pendingTask = starter;
            // the new task runs right away only when the presenter is already ready
            if (mlivePresenter.ready) {
                starter.run();
            }
        }
    }

    public void stopWork() {
        TaskController mlivePresenter = this.mlivePresenter;
        if (mlivePresenter != null) {
            Log.d("LP", "stopWork");
            mlivePresenter.stopTask();
        }
    }

}
