/*
 * Opens WithdrawalHistoryDetailsActivity for a clicked withdrawal history row. That row's entry
 * from the activity's dataList is passed as the serializable "data" extra.
 */
package app.wallet.listener;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryDetailsActivity;

import app.ui.helper.IntentBuilder;

public final class WithdrawalHistoryItemClickListener implements OnItemClickListener {

    public final WithdrawalHistoryActivity activity;

    @Override
    public final void onItemClick(View v, int position) {
        IntentBuilder builder = IntentBuilder.from(activity.activity);
        builder.targetClass = WithdrawalHistoryDetailsActivity.class;
        // The position indexes dataList directly, so dataList must hold the same rows in the same
        // order as the list the user clicked.
        builder.getExtras().putSerializable("data", activity.dataList.get(position));
        builder.start();
    }

    public WithdrawalHistoryItemClickListener(WithdrawalHistoryActivity activity) {
        this.activity = activity;
    }
}
