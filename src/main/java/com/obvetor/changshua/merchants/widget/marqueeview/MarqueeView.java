package com.obvetor.changshua.merchants.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Shows one line of a list at a time, moving to the next every few seconds; a tap reports the line shown. */
public class MarqueeView extends ViewFlipper {
    public OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<String> items) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(items.get(i));
            textView.setSingleLine(true);
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
