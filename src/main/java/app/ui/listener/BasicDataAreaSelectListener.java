/*
 * Handles a province and city choice from the picker. It shows the combined name in tv_city and
 * stores the chosen city's oid as the activity's areaCode.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;

import app.util.ToastUtils2;
import app.util.text.StringUtils;

public class BasicDataAreaSelectListener implements OnOptionsSelectListener {

    public final BasicDataActivity activity;

    public BasicDataAreaSelectListener(BasicDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Rejects a province that has no cities, or a city with an empty oid, with a prompt to
        // pick a full area. Nothing on the activity changes in that case.
        if (activity.areaList.get(options1).getChildren().isEmpty() || TextUtils.isEmpty(activity.areaList.get(options1).getChildren().get(options2).getOid())) {
            ToastUtils2.show(activity.activity, "请选择完整地区");
            return;
        }
        // Each name defaults to an empty string when its list is empty, so the concatenation still
        // gets two non-null arguments.
        String tx = "";
        if (activity.areaList.size() > 0) {
            tx = activity.areaList.get(options1).getPickerViewText();
        }

        String tx2 = "";
        if (activity.cityNameLists.size() > 0 && activity.cityNameLists.get(options1).size() > 0) {
            tx2 = activity.cityNameLists.get(options1).get(options2);
        }
        String address = StringUtils.concatStrings(tx, tx2);
        activity.tv_city.setText(address);
        // areaCode is taken from the same options1/options2 child the guard above has already
        // checked.
        activity.areaCode = activity.areaList.get(options1).getChildren().get(options2).getOid();
    }
}
