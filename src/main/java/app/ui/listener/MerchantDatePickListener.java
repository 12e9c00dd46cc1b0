/*
 * Receives the date chosen in the license picker. The endDate flag picks which activity field and
 * view it writes to.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MerchantDatePickListener implements OnTimeSelectListener {
    public final MerchantUpgradeActivity activity;
    public final boolean endDate;

    public MerchantDatePickListener(MerchantUpgradeActivity activity, boolean endDate) {
        this.activity = activity;
        this.endDate = endDate;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // true updates licenseEnd and endDateView, and false updates licenseStart and
        // startDateView. The save listener later reads those views.
        if (endDate) {
            // A date in March is written with a two-digit month, as in yyyy-03-dd, because the
            // pattern pads month and day.
            String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
            activity.licenseEnd = time;
            activity.endDateView.setText(time);
        } else {
            String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
            activity.licenseStart = time;
            activity.startDateView.setText(time);
        }
    }
}
