/*
 * On click, opens MerchantUpgradeActivity's date picker with the start date view's current text
 * and false as the second argument.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;

public final class MerchantUpgradeQueryClickListener implements View.OnClickListener {
    public final MerchantUpgradeActivity activity;

    public MerchantUpgradeQueryClickListener(MerchantUpgradeActivity merchantUpgradeActivity) {
        this.activity = merchantUpgradeActivity;
    }

    @Override
    public final void onClick(View view) {
        MerchantUpgradeActivity merchantUpgradeActivity = this.activity;
        // The text is read at click time, so the picker gets whatever start date is shown at that
        // moment.
        merchantUpgradeActivity.showDatePicker(merchantUpgradeActivity.startDateView.getText().toString(), false);
    }
}
