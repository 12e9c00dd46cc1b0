/*
 * Click handler for a transaction row's check area. It flips the item's check flag in the owning
 * activity's data, refreshes the list and updates the selection summary. It reaches
 * ConsolidatedListActivity through the adapter's listener, which must be that activity's
 * ConsolidatedItemListener, and reads the checked count and amount through the activity's static
 * helpers.
 */
package app.ui.consolidated;

import android.view.View;

import com.obvetor.changshua.merchants.model.ConsolidatedModel;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedListActivity;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedListActivity.ConsolidatedItemListener;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.ui.helper.AmountFormatter;

public class ItemCheckListener extends BaseActivity.BaseClickListener {
    public final ConsolidatedAdapter adapter;
    public final int groupPosition;
    public final int childPosition;

    public ItemCheckListener(ConsolidatedAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onSingleClick(View view) {
        // With no listener set, the click does nothing, not even toggling the flag.
        if (adapter.listener == null) {
            return;
        }
        // The listener's this$0 field gives the activity whose list, flags and summary views are
        // updated below.
        ConsolidatedItemListener itemListener = (ConsolidatedItemListener) adapter.listener;
        ConsolidatedListActivity activity = itemListener.this$0;
        ConsolidatedModel.TransInfoDTO info = activity.consolidatedList.get(groupPosition).getTransInfo().get(childPosition);
        info.setCheck(!info.isCheck());
        activity.adapter.notifyDataSetChanged();
        int checkedCount = ConsolidatedListActivity.countCheckedItems(activity);
        // 统计全部交易条数
        int totalCount = 0;
        // Counts every transaction in every group, expired ones included: groups of 3 and 2 items
        // give 5.
        for (int g = 0; g < activity.consolidatedList.size(); g++) {
            for (int c = 0; c < activity.consolidatedList.get(g).getTransInfo().size(); c++) {
                totalCount++;
            }
        }
        // 未全部勾选时取消全选
        if (checkedCount != totalCount) {
            // Any mismatch turns select-all off. An equal count does not turn it on, so this
            // handler can only clear select-all.
            activity.selectMode = ConsolidatedListActivity.MODE_DEFAULT;
            activity.iv_img.setChecked(false);
        }
        // Count and amount are read after the toggle, so they already include this click.
        activity.number.setText(ConsolidatedListActivity.countCheckedItems(activity) + "笔");
        activity.sumAmount.setText(AmountFormatter.format(ConsolidatedListActivity.sumCheckedAmount(activity)) + "元");
    }
}
