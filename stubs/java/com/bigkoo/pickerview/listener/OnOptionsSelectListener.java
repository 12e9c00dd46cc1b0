/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which Maven Central does not serve: receives the
   chosen index of each options column (0 for an unused column). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
