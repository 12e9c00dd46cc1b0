package com.dalvavex.sdk.live.widget.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvetor.changshua.merchants.R;
import app.module.common.core.utils.StatusBarUtils;

@SuppressLint("ValidFragment")
public class TipFragment extends Fragment {
    public TipFragment(TipCallback callback) {
        this.callback = callback;
    }

    public static TipFragment newInstance(TipCallback callback) {
        return new TipFragment(callback);
    }

    private TipCallback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.colorAcction);
        StatusBarUtils.setStatusBarMode(getActivity(), false);
        View view = inflater.inflate(R.layout.jy_tip_fragment, null);
        final TextView tip = view.findViewById(R.id.txt_tip);
        SpannableString spannableString = new SpannableString("请摘掉眼镜，按提示操作");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(foregroundColorSpan, 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip.setText(spannableString);
        View start = view.findViewById(R.id.btn_start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                callback.onStartClicked();
            }
        });
        return view;
    }

    public interface TipCallback {
        /**
         * 点击按钮开始
         */
        void onStartClicked();

    }
}
