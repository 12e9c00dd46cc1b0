/*
 * Click handler for a transaction row's info area. It uses IntentBuilder to open
 * EarningDetailsActivity for that transaction, with payType set to 0 and the item's detail id
 * passed as the "id" extra.
 */
package app.ui.consolidated;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.ui.helper.IntentBuilder;

public class ItemDetailListener extends BaseActivity.BaseClickListener {
    public final ConsolidatedAdapter adapter;
    public final int groupPosition;
    public final int childPosition;

    public ItemDetailListener(ConsolidatedAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onSingleClick(View view) {
        // adapter.context must be an Activity; for any other Context this cast throws.
        IntentBuilder builder = IntentBuilder.from((Activity)adapter.context);
        builder.targetClass = EarningDetailsActivity.class;
        builder.getExtras().putInt("payType", 0);
        // Positions are fixed when the row is bound, so they match groups only until the list
        // changes and rows are rebound.
        String detailId = adapter.groups.get(groupPosition).getTransInfo().get(childPosition).getDetailId();
        builder.getExtras().putString("id", detailId);
        builder.start();
    }
}
