/*
 * Sets up the custom layout of the merchant upgrade screen's areaPicker. The finish text is
 * colored with the primary color and confirms the current choice. The cancel text closes the
 * picker without confirming.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;

public class MerchantUpgradeCustomLayoutListener implements CustomListener {
    public final MerchantUpgradeActivity activity;

    public MerchantUpgradeCustomLayoutListener(MerchantUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        // Both ids must exist in the layout passed in; if one is missing, findViewById returns
        // null and the calls below fail.
        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
        tvSubmit.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // returnData is the picker library's call that reports the current wheel positions
                // to the registered select listener.
                activity.areaPicker.returnData();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.areaPicker.dismiss();
            }
        });

    }
}
