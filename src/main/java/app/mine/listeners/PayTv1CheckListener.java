/*
 * Keeps TransactionScreeningActivity's payTypes filter in step with one checkbox: checking adds
 * the value 1, and unchecking removes it.
 */
package app.mine.listeners;

import android.widget.CompoundButton;

import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;

import java.util.Iterator;

public class PayTv1CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TransactionScreeningActivity activity;

    public PayTv1CheckListener(TransactionScreeningActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.payTypes.add(1);
            // After adding 1, payTv1 is set unchecked.
            activity.payTv1.setChecked(false);
        } else {
            // Removes every entry equal to 1, not only the first, so repeated adds leave nothing
            // behind; for example, [1, 3, 1] becomes [3].
            Iterator<Integer> iterator = activity.payTypes.iterator();
            while (iterator.hasNext()) {
                int n = iterator.next();
                if (n == 1) iterator.remove();
            }
        }
    }
}
