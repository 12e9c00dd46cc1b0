/*
 * When its checkbox becomes checked, this listener empties the settlementStatuses filter and
 * unchecks settleType2 through settleType5.
 */
package app.mine.listeners;

import android.widget.CompoundButton;

import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;

public class SettleType2To5CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TransactionScreeningActivity activity;

    public SettleType2To5CheckListener(TransactionScreeningActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing here: settlementStatuses stays as it is until another box adds a
        // value.
        if (isChecked) {
            activity.settlementStatuses.clear();
            activity.settleType2.setChecked(false);
            activity.settleType3.setChecked(false);
            activity.settleType4.setChecked(false);
            activity.settleType5.setChecked(false);
        }
    }
}
