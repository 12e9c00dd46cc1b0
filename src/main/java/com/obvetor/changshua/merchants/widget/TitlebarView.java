package com.obvetor.changshua.merchants.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;

/**
 * A screen's title bar: back button on the left, title in the middle, an optional action on the right; layouts give
 * the texts as app:titleText and app:rightText.
 */
public class TitlebarView extends LinearLayout {
    public final ImageView leftView;
    public final TextView titleView;
    public final TextView rightView;
    public onViewClick onViewClick;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftView.setPadding(size / 4, size / 4, size / 4, size / 4);
        addView(leftView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER);
        rightView.setMinWidth(size);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        leftView.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.leftClick();
            }
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitlebarView);
        titleView.setText(a.getString(R.styleable.TitlebarView_titleText));
        rightView.setText(a.getString(R.styleable.TitlebarView_rightText));
        a.recycle();
        rightView.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.rightClick();
            }
        });
    }

    public void setOnViewClick(onViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleSize(int size) {
        titleView.setTextSize(size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setRightTextSize(int size) {
        rightView.setTextSize(size);
    }

    public void setLeftDrawable(int resId) {
        leftView.setImageResource(resId);
    }

    /** Clicks on the left and right parts of the bar. */
    public interface onViewClick {
        void leftClick();

        void rightClick();
    }
}
