/*
 * Lays children out left to right and starts a new row when the next child no longer fits in the
 * width left inside the padding. onMeasure measures every child, then, unless the parent fixes the
 * height, sets its own height from getDesiredHeight. onLayout places children with
 * layoutHorizontal, which uses the same wrap rule so placement matches the measured height.
 * Spacing comes only from measured child sizes and the padding.
 */
package com.obvetor.changshua.merchants.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {
    /**
     * 自动换行
     */
    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        layoutHorizontal();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
        }
        // For wrap_content or unbounded heights the content height is computed and passed on as
        // EXACTLY; an exact parent height is used as given.
        if ( heightMode == MeasureSpec.AT_MOST|| heightMode == MeasureSpec.UNSPECIFIED) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int expandSpec = MeasureSpec.makeMeasureSpec(getDesiredHeight(widthSize), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {



            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 获取子view水平布局时的适宜这个ViewGroup显示的最小高度
     */

    private int getDesiredHeight(int widthSpec) {

        // currentW is the width left in the row, and each wrap adds the finished row's tallest
        // child; e.g. inner width 300 and children 120x40, 120x50, 120x30: the first two leave 60,
        // the third wraps, giving rows of 50 and 30, so 80 plus the padding.
        int childrenCount = getChildCount();

        // widthSpec is already a plain pixel size, taken from the spec by onMeasure.
        int width = widthSpec - getPaddingLeft() - getPaddingRight();

        int currentW = width;

        int currentH = getPaddingTop();

        currentH += getPaddingBottom();

        int rowMaxHeight = 0;

        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            // Gone children take no space; invisible ones still do.
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();

            int childHeight = child.getMeasuredHeight();

            // A child wider than the whole row wraps even when it comes first, adding an empty row
            // of height 0, and then runs past the edge.
            if (currentW < childWidth) {

                //需要换行

                currentW = width;

                currentH += rowMaxHeight;

                rowMaxHeight = 0;
            }

            currentW -= childWidth;

            rowMaxHeight = Math.max(childHeight, rowMaxHeight);
        }


        // The last row is added here, because the loop only adds a row when it leaves it.
        currentH += rowMaxHeight;


        return currentH;
    }

    private void layoutHorizontal() {
        final int childCount = getChildCount();
        // Uses the width set in onMeasure, so rows break at the same children as in
        // getDesiredHeight.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int currentW = width;
        int currentH = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int rowMaxHeight = 0;


        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            if (currentW < childWidth) {
                //需要换行
                currentW = width;

                currentH += rowMaxHeight;
                rowMaxHeight = 0;

                // paddingLeft holds the x position of the next child and goes back to the left
                // padding on each new row.
                paddingLeft = getPaddingLeft();
            }
            setChildFrame(child, paddingLeft, currentH, childWidth, childHeight);
            paddingLeft += childWidth;
            currentW -= childWidth;
            rowMaxHeight = Math.max(rowMaxHeight, childHeight);
        }
    }


    /**
     * 设置子View的frame
     */
    private void setChildFrame(View child, int l, int t, int width, int height) {
        child.layout(l, t, l + width, t + height);
    }
}
