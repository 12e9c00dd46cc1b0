/*
 * Turns a two-level area pick into the city label and area code on the merchant upgrade screen.
 * The first index chooses an area and its list of child names, the second chooses within it, and
 * the third is not used.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;

import app.util.text.StringUtils;

public class MerchantAreaSelectListener implements OnOptionsSelectListener {
    public final MerchantUpgradeActivity activity;

    public MerchantAreaSelectListener(MerchantUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) { // 选择地区回调
        //返回的分别是三个级别的选中位置
        String tx = "";
        // With an empty area list, the top-level text stays "".
        if (activity.areaList.size() > 0)
            //选中Item 的文本
            tx = activity.areaList.get(options1).getPickerViewText();
        String tx2 = "";
        // The child name is taken only when the child list has entries and the chosen area has
        // children; otherwise tx2 stays "" and only the top-level name is shown.
        if (activity.childAreaList.size() > 0 && activity.childAreaList.get(options1).size() > 0) {
            tx2 = activity.childAreaList.get(options1).get(options2);
        }
        tx = StringUtils.concatStrings(tx, tx2);
        activity.tv_city.setText(tx); // 设置选中的地区文本
        // The code comes from the chosen area's children and falls back to "" when options2 is
        // past their end; for example, options1 2 and options2 0 give the oid of the first child
        // of area 2.
        activity.areaCode = activity.areaList.get(options1).getChildren().size() > options2
                ? activity.areaList.get(options1).getChildren().get(options2).getOid() : ""; // 设置区域代码
    }
}
