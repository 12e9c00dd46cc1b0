/*
 * Keeps TransactionScreeningActivity's payTypes filter in step with one checkbox: checking adds
 * the value 3, and unchecking removes it.
 */
package app.mine.listeners;

import android.widget.CompoundButton;

import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;

import java.util.Iterator;

public class PayTv3CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TransactionScreeningActivity activity;

    public PayTv3CheckListener(TransactionScreeningActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.payTypes.add(3);
            // Checking this box also unchecks payTv1.
            activity.payTv1.setChecked(false);
        } else {
            // Removes every entry equal to 3, not just the first, so duplicates from repeated
            // checks also go; for example, [3, 2, 3] becomes [2].
            Iterator<Integer> iterator = activity.payTypes.iterator();
            while (iterator.hasNext()) {
                int n = iterator.next();
                if (n == 3) iterator.remove();
            }
        }
    }
}
