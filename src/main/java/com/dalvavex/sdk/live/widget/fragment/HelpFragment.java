package com.dalvavex.sdk.live.widget.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvavex.sdk.live.enums.ActionType;
import com.dalvavex.sdk.live.widget.views.EyeView;
import com.dalvavex.sdk.live.widget.views.MouthView;
import com.dalvavex.sdk.live.widget.views.NodView;
import com.dalvavex.sdk.live.widget.views.ShakeView;

/**
 * 动作示范弹窗：以动画演示当前动作，关闭（按钮或返回）后通知 HelpCallback。
 */
public class HelpFragment extends DialogFragment {

    public interface HelpCallback {
        /**
         * 示范弹窗已关闭
         */
        void onClosePressed();
    }

    private HelpCallback callback;
    private ActionType[] types = new ActionType[0];
    private int currentIndex;

    public static HelpFragment newInstance(HelpCallback callback) {
        HelpFragment fragment = new HelpFragment();
        fragment.callback = callback;
        return fragment;
    }

    public HelpFragment setTypes(ActionType[] types) {
        this.types = types;
        return this;
    }

    public HelpFragment setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        ActionType type = currentIndex < types.length ? types[currentIndex] : null;
        TextView title = new TextView(context);
        title.setText(type != null ? "请按示范" + type.getLabel() : "请按提示做动作");
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        View demo = demoView(context, type);
        if (demo != null) {
            int size = padding * 8;
            root.addView(demo, new LinearLayout.LayoutParams(size, size));
            if (demo.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable) demo.getBackground()).start();
            }
        }

        Button close = new Button(context);
        close.setText("我知道了");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(close);
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onClosePressed();
        }
    }

    private static View demoView(Context context, ActionType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case EYE:
                return new EyeView(context);
            case NOD:
                return new NodView(context);
            case SHAKE:
                return new ShakeView(context);
            case MOUTH:
                return new MouthView(context);
            default:
                return null;
        }
    }
}
