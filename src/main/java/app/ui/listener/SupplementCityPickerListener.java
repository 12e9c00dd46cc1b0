/*
 * Turns the picker's selected indexes into a province and a city for
 * SupplementInformationActivity. It stores both names and shows them joined in tv_cityP.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.SupplementInformationActivity;

import app.util.text.StringUtils;

public class SupplementCityPickerListener implements OnOptionsSelectListener {
    public final SupplementInformationActivity activity;

    public SupplementCityPickerListener(SupplementInformationActivity supplementInformationActivity) {
        this.activity = supplementInformationActivity;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        String pickerViewText;
        String str;
        // Falls back to an empty name when areaList is empty instead of indexing into it.
        if (this.activity.areaList.size() > 0) {
            pickerViewText = this.activity.areaList.get(i).getPickerViewText();
        } else {
            pickerViewText = "";
        }
        // A city needs both a non-empty cityOptions and a non-empty list at index i. Example: i=2
        // and i2=0 pick the first city of the third province. The third index is never used.
        if (this.activity.cityOptions.size() <= 0 || this.activity.cityOptions.get(i).size() <= 0) {
            str = "";
        } else {
            str = this.activity.cityOptions.get(i).get(i2);
        }
        // With no city, the province is joined with an empty string, so only the province name is
        // shown.
        String q = StringUtils.concatStrings(pickerViewText, str);
        this.activity.provinceName = pickerViewText;
        this.activity.cityName = str;
        this.activity.tv_cityP.setText(q);
    }
}
