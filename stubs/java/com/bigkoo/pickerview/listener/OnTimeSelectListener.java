/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which Maven Central does not serve: receives the
   chosen date of a time picker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
