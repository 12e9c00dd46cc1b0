/*
 * Handles the picker's long-term choice for MerchantUpgradeActivity. It stores "长期" as licenseEnd
 * and shows the same text in endDateView, so the stored value and the view match.
 */
package app.ui.listener;

import com.bigkoo.pickerview.listener.LongtermListener;
import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;

public final class MerchantUpgradeLongTermListener implements LongtermListener {
    public final MerchantUpgradeActivity activity;

    public MerchantUpgradeLongTermListener(MerchantUpgradeActivity merchantUpgradeActivity) {
        this.activity = merchantUpgradeActivity;
    }

    @Override
    public final void longTerm() {
        MerchantUpgradeActivity merchantUpgradeActivity = this.activity;
        merchantUpgradeActivity.licenseEnd = "长期";
        merchantUpgradeActivity.endDateView.setText("长期");
    }
}
