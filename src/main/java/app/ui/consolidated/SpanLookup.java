/*
 * Grid span lookup that makes every header and footer row span the full grid width, while each
 * child row takes one column.
 */
package app.ui.consolidated;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpanLookup extends GridLayoutManager.SpanSizeLookup {
	public ExpandableAdapter<?, ?, ?, ?> adapter = null;
	public GridLayoutManager layoutManager = null;
	
	public SpanLookup(ExpandableAdapter<?, ?, ?, ?> adapter, GridLayoutManager layoutManager) {
		this.adapter = adapter;
		this.layoutManager = layoutManager;
	}
	
	@Override
	public int getSpanSize(int position) {
		// Builds the adapter's index if spans are requested before the adapter has built it.
		if (adapter.headerFlags == null)
			adapter.rebuildItems();
		
		// 头部和底部跨越所有列
		if (adapter.headerFlags[position] || adapter.footerFlags[position])
			return layoutManager.getSpanCount();
		
		// 其他每行显示一列
		return 1;
	}
}
