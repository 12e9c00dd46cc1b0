/*
 * On click, opens the upgrade screen's date picker seeded with the current text of the end-date
 * field, passing true as the second argument.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;

public final class QueryClickListener implements View.OnClickListener {
    public final MerchantUpgradeActivity activity;

    public QueryClickListener(MerchantUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showDatePicker(activity.endDateView.getText().toString(), true);
    }
}
