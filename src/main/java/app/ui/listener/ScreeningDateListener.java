/*
 * Stores the date range picked on the consolidated record screening screen, shows it in the
 * transaction time field, then closes the date dialog.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.dialog.DatePickerDialog;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedRecordListScreeningActivity;

public final class ScreeningDateListener implements DatePickerDialog.DateSelectListener {
    public final ConsolidatedRecordListScreeningActivity activity;

    public ScreeningDateListener(ConsolidatedRecordListScreeningActivity activity) {
        this.activity = activity; // 构造函数初始化 activity
    }

    @Override
    public final void onDateSelected(String startDate, String endDate) { // 日期选择回调
        // Both ends must be empty to clear the filter and the label.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            activity.startTime = "";
            activity.endTime = "";
            activity.transactionHour.setText("");
        } else {
            // The raw dates are kept for filtering, while only the label is reformatted.
            activity.startTime = startDate;
            activity.endTime = endDate;
            // Every "-" becomes "." and the two ends are joined by " - ", so "Y-M-D" and "Y-M-E"
            // display as "Y.M.D - Y.M.E"; the hyphen is not special in the regex, so replaceAll
            // acts as a literal replace.
            activity.transactionHour.setText(activity.startTime.replaceAll("-", ".") + " - " + activity.endTime.replaceAll("-", "."));
        }
        activity.dateDialog.dismiss();
    }
}
