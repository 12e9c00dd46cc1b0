/*
 * When its checkbox becomes checked, this listener empties the payTypes filter and unchecks
 * payTv2, payTv3 and payTv4.
 */
package app.mine.listeners;

import android.widget.CompoundButton;

import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;

public class PayTvClearCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TransactionScreeningActivity activity;

    public PayTvClearCheckListener(TransactionScreeningActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing here: payTypes stays as it is until another box adds a value.
        if (isChecked) {
            activity.payTypes.clear();
            activity.payTv2.setChecked(false);
            activity.payTv3.setChecked(false);
            activity.payTv4.setChecked(false);
        }
    }
}
