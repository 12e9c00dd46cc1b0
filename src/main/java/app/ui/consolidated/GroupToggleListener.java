/*
 * Click handler on a group's footer that flips that group's flag in checkedStates and then
 * refreshes the whole list.
 */
package app.ui.consolidated;

import android.view.View;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class GroupToggleListener extends BaseActivity.BaseClickListener {
    public final ConsolidatedAdapter adapter;
    public final int groupPosition;

    public GroupToggleListener(ConsolidatedAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onSingleClick(View view) {
        boolean isExpanded = adapter.checkedStates.get(groupPosition);
        // A missing key reads as false, so the first click stores true, and getChildCount then
        // shows one row for the group.
        adapter.checkedStates.put(groupPosition, !isExpanded);
        // This fires the adapter's DataObserver, which rebuilds the row index arrays before the
        // next layout rebinds rows.
        adapter.notifyDataSetChanged();
    }
}
