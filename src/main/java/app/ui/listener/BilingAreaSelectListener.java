/*
 * Handles a province and city choice for billing details. It writes the chosen names to the
 * activity's provinceCode and cityCode and shows them together in tv_cityP.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;

import app.util.text.StringUtils;

public class BilingAreaSelectListener implements OnOptionsSelectListener {

    public final BilingInformationActivtiy activity;

    public BilingAreaSelectListener(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String tx = "";
        String tx2 = "";
        // Each name falls back to an empty string when its list is empty, so an empty province
        // list leaves both fields empty.
        if (activity.area.size() > 0) {
            tx = activity.area.get(options1).getPickerViewText();
        }
        if (activity.cityLabelList.size() > 0 && activity.cityLabelList.get(options1).size() > 0) {
            tx2 = activity.cityLabelList.get(options1).get(options2);
        }
        String address = StringUtils.concatStrings(tx, tx2);

        // The fields receive the picker's display texts tx and tx2, the same values used for the
        // label.
        activity.provinceCode = tx;
        activity.cityCode = tx2;
        activity.tv_cityP.setText(address);
    }
}
