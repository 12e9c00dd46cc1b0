/* Stand-in for the Android-PickerView wheel (com.contrarywind.view.WheelView), which Maven Central does not serve: one
   scrolling column of text items, built on android.widget.NumberPicker. The pickers of com.bigkoo.pickerview use it
   for each column; DividerType is accepted as a style choice. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private boolean cyclic;
    private OnItemSelectedListener itemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setItems(null);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(newVal);
                }
            }
        });
    }

    /** Replaces the items; an empty or null list shows one blank item. The current index is kept when it fits. */
    public void setItems(List<String> items) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        int keep = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.min(Math.max(keep, 0), values.length - 1));
        setWrapSelectorWheel(cyclic);
    }

    public int getItemsCount() {
        return getMaxValue() - getMinValue() + 1;
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.min(Math.max(index, 0), getMaxValue()));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setTextColorCenter(int color) {
        setTextColor(color);
    }

    public void setTextSizeSp(int sp) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }
}
