package com.dalvavex.sdk.live.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.dalvavex.sdk.live.widget.bean.Action;
import com.dalvavex.sdk.live.widget.fragment.LiveFragment;
import com.dalvavex.sdk.live.widget.fragment.TipFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 活体检测页：按 extras 的动作序列（actionArray，下标 i 对应值为 1 << i 的动作）、每个动作的超时秒数（timeout）、
 * 是否先显示提示页（showTip）、语音（openVoice）与错误动作即停（stopWhenWrong）运行 LiveFragment。
 * 结果码：RESULT_SUCCESS 带检测数据 "data"（byte[]），RESULT_CANCELED（返回键）为检测中断，RESULT_FAILED 带错误码 "code"。
 */
public class LiveActivity extends FragmentActivity implements LiveFragment.LiveCallback, TipFragment.TipCallback {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private int containerId;
    private boolean finished;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        if (getIntent().getBooleanExtra("showTip", false)) {
            show(TipFragment.newInstance(this));
        } else {
            onStartClicked();
        }
    }

    @Override
    public void onStartClicked() {
        Intent intent = getIntent();
        LiveFragment fragment = LiveFragment.newInstance(actions(intent.getIntArrayExtra("actionArray")))
                .setTimeOutSecond(intent.getIntExtra("timeout", 0))
                .setOpenVoice(intent.getBooleanExtra("openVoice", true))
                .setStopWhenWrong(intent.getBooleanExtra("stopWhenWrong", false));
        fragment.setCallback(this);
        show(fragment);
    }

    @Override
    public void allActionComplete(byte[] resultData) {
        Intent data = new Intent();
        data.putExtra("data", resultData);
        finishWith(RESULT_SUCCESS, data);
    }

    @Override
    public void stopByError(final int errorCode) {
        // 由检测线程回调，回到主线程结束
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("code", errorCode);
                finishWith(RESULT_FAILED, data);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, new Intent());
    }

    private void finishWith(int resultCode, Intent data) {
        if (finished) {
            return;
        }
        finished = true;
        setResult(resultCode, data);
        finish();
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /** actionArray 的下标转为动作：下标 i 对应值为 1 << i 的动作类型，难度为 EASY。 */
    private static Action[] actions(int[] actionArray) {
        List<Action> actions = new ArrayList<>();
        if (actionArray != null) {
            for (int index : actionArray) {
                for (ActionType type : ActionType.values()) {
                    if (type.getValue() == 1 << index) {
                        actions.add(new Action(type, ActionDifficult.EASY));
                    }
                }
            }
        }
        return actions.toArray(new Action[0]);
    }
}
