/*
 * Opens the earning details screen for the tapped row, passing that row's payment type as
 * "payType" and its id as "id".
 */
package app.ui.listeners;

import android.view.View;

import app.ui.helper.IntentBuilder;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.fragment.EarningsFragment;

public final class ItemClickListener implements OnItemClickListener {

    public final EarningsFragment fragment;

    public ItemClickListener(EarningsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {

        IntentBuilder intent = IntentBuilder.from(fragment.getActivity());
        intent.targetClass = EarningDetailsActivity.class;
        // The position indexes the fragment's earningList directly, so that list must match what
        // the adapter shows.
        int paymentTypes = fragment.earningList.get(position).getPaymentTypes();
        intent.getExtras().putInt("payType", paymentTypes);
        String id = fragment.earningList.get(position).getId();
        intent.getExtras().putString("id", id);
        intent.start();

    }

}
