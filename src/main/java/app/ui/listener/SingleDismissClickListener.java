/*
 * Dismisses the consolidated-list screen's dialog, read from the activity at click time, inside
 * the onSingleClick override of BaseActivity.BaseClickListener.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.ConsolidatedListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class SingleDismissClickListener extends BaseActivity.BaseClickListener {
    public final ConsolidatedListActivity activity;

    public SingleDismissClickListener(ConsolidatedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        activity.dialog.dismiss();
    }
}
