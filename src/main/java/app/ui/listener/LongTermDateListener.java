/*
 * Handles the picker's long-term option: loseDate gets a fixed far-future date in the same 年/月/日
 * form that VerifiedDateListener writes, while the visible field shows 长期 instead.
 */
package app.ui.listener;

import com.bigkoo.pickerview.listener.LongtermListener;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;

public class LongTermDateListener implements LongtermListener {
    public final VerifiedActivity activity;

    public LongTermDateListener(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void longTerm() {
        // 长期
        activity.loseDate = "2999" + "年" + "12" + "月" + "12" + "日";
        if (activity.loseDateView != null) {
            activity.loseDateView.setText("长期");
        }
    }
}
