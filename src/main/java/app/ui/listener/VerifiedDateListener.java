/*
 * Stores a date chosen in the picker on the activity as loseDate, formatted as a four-digit year
 * and two-digit month and day joined by 年, 月 and 日, and shows it in loseDateView when that view
 * exists.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VerifiedDateListener implements OnTimeSelectListener {
    public final VerifiedActivity activity;

    public VerifiedDateListener(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // 日期选择
        activity.loseDate = new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日").format(date);
        if (activity.loseDateView != null) {
            activity.loseDateView.setText(activity.loseDate);
        }
    }
}
