/*
 * Formats the date picked in the time picker, stores it in UpdateVerifiedActivity's loseDate, and
 * shows it in loseDateView when that view exists.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obvetor.changshua.merchants.ui.activity.UpdateVerifiedActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class UpdateVerifiedDateListener implements OnTimeSelectListener {
    public final UpdateVerifiedActivity activity;

    public UpdateVerifiedDateListener(UpdateVerifiedActivity updateVerifiedActivity) {
        this.activity = updateVerifiedActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        UpdateVerifiedActivity updateVerifiedActivity = this.activity;
        Objects.requireNonNull(updateVerifiedActivity);
        // The pattern gives a four-digit year and a zero-padded month and day, each followed by
        // its unit character. SimpleDateFormat uses the default locale and time zone.
        updateVerifiedActivity.loseDate = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        TextView textView = updateVerifiedActivity.loseDateView;
        // The view may be null, so the date is stored even when nothing is there to show it.
        if (textView != null) {
            textView.setText(updateVerifiedActivity.loseDate);
        }
    }
}
