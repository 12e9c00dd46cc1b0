/*
 * Concrete adapter for the consolidated transaction list. It gives ExpandableAdapter the group
 * count and the visible child count per group, and ExpandableAdapter lays out and binds the rows.
 * checkedStates stores, per group index, whether that group is collapsed to a single row, and
 * GroupToggleListener flips it.
 */
package app.ui.consolidated;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.model.ConsolidatedModel;

import java.util.ArrayList;

public
class ConsolidatedAdapter extends ExpandableAdapter<GroupHolder, ItemHolder, ExpandHolder, RecyclerView.ViewHolder> {
	public Context context;
	public LayoutInflater inflater;
	/**
	 * A null or empty list counts as zero groups; after replacing it, notifyDataSetChanged must
	 * run so the row index is rebuilt.
	 */
	public ArrayList<ConsolidatedModel> groups;
	public SparseBooleanArray checkedStates;
	public ConsolidatedAdapter.ItemListener listener;

	public ConsolidatedAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.checkedStates = new SparseBooleanArray();
	}


	public interface ItemListener {
	}

	@Override
	public int getGroupCount() {
		return (groups == null || groups.isEmpty()) ? 0 : groups.size();
	}

	@Override
	public int getChildCount(int groupPosition) {
		// A group with 4 transactions shows 4 rows when its flag is false and 1 row when it is
		// true; an empty group shows none.
		int	count = groups.get(groupPosition).getTransInfo() == null ? 0 : groups.get(groupPosition).getTransInfo().size()>=1&&!checkedStates.get(groupPosition)?groups.get(groupPosition).getTransInfo().size():groups.get(groupPosition).getTransInfo().size()>=1&&checkedStates.get(groupPosition)?1:0;
		return (groups.get(groupPosition).getTransInfo() == null || groups.get(groupPosition).getTransInfo().isEmpty()) ? 0 : count;
	}
}
