/*
 * Applies the merchant type chosen in the upgrade screen's picker. The option text sets
 * merchantType, which shows or hides ly_opening. The choice is then written to tv_choose_mch and
 * the picker closes.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;

public class MerchantUpgradeOptionsListener implements OnOptionsSelectListener {
    public final MerchantUpgradeActivity activity;

    public MerchantUpgradeOptionsListener(MerchantUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int op1, int op2, int op3, View v) {
        // "个体工商户" gives 1 and "企业" gives 2. Any other text leaves merchantType unchanged, so the
        // visibility below follows the earlier type and ly_opening keeps its state.
        if (activity.pickerOptions.get(op1).equals("个体工商户")) {
            activity.merchantType = 1;
        } else if (activity.pickerOptions.get(op1).equals("企业")) {
            activity.merchantType = 2;
        }
        if (activity.merchantType == 1) {
            activity.ly_opening.setVisibility(View.GONE);
        } else if (activity.merchantType == 2) {
            activity.ly_opening.setVisibility(View.VISIBLE);
        }
        activity.tv_choose_mch.setText(activity.pickerOptions.get(op1));
        activity.areaPicker.dismiss();
    }
}
