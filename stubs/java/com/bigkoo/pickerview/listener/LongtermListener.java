/* Stand-in for the app maker's variant of Android-PickerView (com.bigkoo.pickerview), which Maven Central does not
   serve: the public library has no such listener. The time picker shows a "长期" (long-term) button and calls
   longTerm() when it is chosen instead of a date. */
package com.bigkoo.pickerview.listener;

public interface LongtermListener {
    void longTerm();
}
