/*
 * Applies a province and city choice on the add-card screen. It looks up the chosen names, stores
 * them in provinceCode and cityCode, and shows them joined in tv_cityP.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

import app.util.text.StringUtils;

public class CityPickerListener implements OnOptionsSelectListener {
    public final AddcardActivity activity;

    public CityPickerListener(AddcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String province = "",city = "";
        if(activity.areaList.size()>0){
            province = activity.areaList.get(options1).getPickerViewText();
        }
        // Each guard falls back to an empty string, so an empty area list, or no cities for the
        // chosen province, leaves that part blank. The third column index is never read.
        if(activity.cityNameList.size()>0&&activity.cityNameList.get(options1).size()>0){
            city = activity.cityNameList.get(options1).get(options2);
        }
        String address = StringUtils.concatStrings(province, city);
        activity.provinceCode = province;
        activity.cityCode = city;
        activity.tv_cityP.setText(address);
    }
}
