/*
 * Applies a date range chosen in the date picker to the transaction filter screen. It stores the
 * start and end on the activity, shows them as one line and closes the picker.
 */
package app.mine.listeners;

import android.text.TextUtils;

import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;

import app.ui.dialog.DatePickerDialog.DateSelectListener;

/**
 * Handles date filters for transactions screening.
 */
public final class TransactionScreeningCallback implements DateSelectListener {
    public final TransactionScreeningActivity activity;

    public TransactionScreeningCallback(TransactionScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(String startTime, String endTime) {
        TransactionScreeningActivity screeningActivity = this.activity;
        // The filter is reset to empty strings only when both ends are empty. If just one end is
        // empty, the else branch still runs and shows " - " beside the other end.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            screeningActivity.startTime = "";
            screeningActivity.endTime = "";
            screeningActivity.transactionHour.setText("");
        } else {
            screeningActivity.startTime = startTime;
            screeningActivity.endTime = endTime;
            // Each '-' becomes '.', so a-b and c-d display as a.b - c.d.
            screeningActivity.transactionHour.setText(screeningActivity.startTime.replaceAll("-", ".") + " - " + screeningActivity.endTime.replaceAll("-", "."));
        }
        // The picker closes in both branches.
        screeningActivity.datePickerDialog.dismiss();
    }
}
