/*
 * Flattens grouped data into one RecyclerView row list: every group gives a header row, its
 * visible child rows and a footer row. rebuildItems fills four parallel arrays that map each flat
 * position to its group, its child and its kind, and getItemViewType, onBindViewHolder and
 * SpanLookup read those arrays. The arrays are rebuilt when the adapter is attached and whenever
 * notifyDataSetChanged reaches the registered DataObserver. Binding and holder creation cast this
 * to ConsolidatedAdapter, so that is the only subclass that can be used.
 */
package app.ui.consolidated;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.AmountFormatter;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.ConsolidatedModel;

public abstract class ExpandableAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F
        extends RecyclerView.ViewHolder, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {
	
	/**
	 * Negative codes that keep the three row kinds apart; onCreateViewHolder maps each code to its
	 * holder class.
	 */
	public static int VIEW_TYPE_HEADER = -1, VIEW_TYPE_FOOTER = -2, VIEW_TYPE_ITEM = -3;
	
	/**
	 * All four arrays are null until the first rebuild and then have length itemCount.
	 */
	public int[] groupIndices = null, childIndices = null;  // 分组和子项索引
	public boolean[] headerFlags = null, footerFlags = null;  // 标识项类型
	public int itemCount = 0;  // 总条目数
	
	public ExpandableAdapter() {
		// Registered in the constructor so that every later notifyDataSetChanged rebuilds the
		// index. Only onChanged is overridden, so range notifications such as notifyItemMoved
		// leave the arrays as they were.
		registerAdapterDataObserver(new DataObserver());
	}
	
	public class DataObserver extends RecyclerView.AdapterDataObserver {
		@Override
		public void onChanged() {
			rebuildItems();
		}
	}
	
	// 设置条目标志
	public final void setItemFlags(int index, boolean isHeader, boolean isFooter, int groupIndex, int childIndex) {
		headerFlags[index] = isHeader;
		footerFlags[index] = isFooter;
		groupIndices[index] = groupIndex;
		childIndices[index] = childIndex;
	}
	
	// 重建条目列表
	public final void rebuildItems() {
		// Two passes: the first counts rows to size the arrays and the second fills them.
		int gc = getGroupCount();
		itemCount = 0;
		
		// 计算总条目数
		for (int g = 0; g < gc; g++) {
			int childCount = getChildCount(g);
			// Groups with 2 and 0 visible children give (2+2)+(0+2) = 6 rows.
			itemCount += childCount + 2;  // 每组额外增加头尾共2条
		}
		
		// 初始化数组
		groupIndices = new int[itemCount];
		childIndices = new int[itemCount];
		headerFlags = new boolean[itemCount];
		footerFlags = new boolean[itemCount];
		
		int index = 0;
		gc = getGroupCount();
		// For groups with 2 and 0 children, positions 0 to 5 become: header g0, child 0, child 1,
		// footer g0, header g1, footer g1. Headers and footers store child index 0, which is never
		// read for them.
		for (int g = 0; g < gc; g++) {
			// 设置头部标志
			setItemFlags(index++, true, false, g, 0);
			
			// 设置子项标志
			for (int c = 0; c < getChildCount(g); c++) {
				setItemFlags(index++, false, false, g, c);
			}
			
			// 设置尾部标志
			setItemFlags(index++, false, true, g, 0);
		}
	}
	
	// 获取条目总数
	@Override
	public int getItemCount() {
		return itemCount;
	}
	
	public abstract int getGroupCount(); // 分组数量
	
	public abstract int getChildCount(int groupPosition); // 子项数量
	
	// 获取条目类型
	@Override
	public int getItemViewType(int position) {
		// Builds the index lazily if a type is requested before attach has built it.
		if (groupIndices == null) rebuildItems();
		int groupIndex = groupIndices[position];  // 分组索引
		int childIndex = childIndices[position];  // 子项索引

		if (headerFlags == null) rebuildItems();
		if (headerFlags[position])
			return VIEW_TYPE_HEADER;  // 头部
		
		if (footerFlags == null) rebuildItems();
		if (footerFlags[position])
			return VIEW_TYPE_FOOTER;  // 尾部
		
		return VIEW_TYPE_ITEM;
	}
	
	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		rebuildItems();
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Reads the arrays without a null check, so onAttachedToRecyclerView must already have
		// built them.
		int groupIndex = groupIndices[position];  // 分组索引
		int childIndex = childIndices[position];  // 子项索引

		if (headerFlags == null) rebuildItems();
		if (headerFlags[position]) {
			// 绑定头部
			ConsolidatedAdapter adapter = (ConsolidatedAdapter) this;
			GroupHolder groupHolder = (GroupHolder) holder;
			// Only the row at adapter position 0, the first group's header, shows the divider.
			if (groupHolder.getAdapterPosition() == 0) {
				groupHolder.divider.setVisibility(View.VISIBLE);
			} else {
				groupHolder.divider.setVisibility(View.GONE);
			}
			ConsolidatedModel group = adapter.groups.get(groupIndex);
			// Expire states 0 and 1 set different date colours and hide or show the expired flag;
			// any other state changes neither.
			if (group.getExpireState() == 0) {
				groupHolder.dateText.setTextColor(adapter.context.getResources().getColor(R.color.text_primary));
				groupHolder.dateText.setText(group.getTransDay());
				groupHolder.expiredText.setVisibility(View.GONE);
			} else if (group.getExpireState() == 1) {
				groupHolder.dateText.setTextColor(adapter.context.getResources().getColor(R.color.text_hint));
				groupHolder.dateText.setText(group.getTransDay());
				groupHolder.expiredText.setVisibility(View.VISIBLE);
			}
			// The group sum goes through AmountFormatter.round with 2 and then format, and is
			// shown after "¥ ".
			groupHolder.amountText.setText(new StringBuilder("¥ ")
					.append(AmountFormatter.format(AmountFormatter.round(group.getTransAmountSum(), 2))).toString());
		} else {
			if (footerFlags == null) rebuildItems();
			if (footerFlags[position]) {
				// 绑定尾部
				ConsolidatedAdapter adapter = (ConsolidatedAdapter) this;
				ExpandHolder expandHolder = (ExpandHolder) holder;
				// A new listener is made on every bind and carries this position's group index.
				expandHolder.container.setOnClickListener(new GroupToggleListener(adapter, groupIndex));
				// The arrow drawable is chosen from the group's flag in checkedStates.
				expandHolder.arrowIcon.setBackgroundResource(adapter.checkedStates.get(groupIndex) ? R.mipmap.arrow_up : R.mipmap.arrow_down);
			} else {
				// 绑定子项
				ConsolidatedAdapter adapter = (ConsolidatedAdapter) this;
				ItemHolder itemHolder = (ItemHolder) holder;
				ConsolidatedModel group = adapter.groups.get(groupIndex);
				ConsolidatedModel.TransInfoDTO info = group.getTransInfo().get(childIndex);
				if (info.getPayType() == 1) {
					itemHolder.payIcon.setBackgroundResource(R.mipmap.pay_icon_quick);
					itemHolder.payTypeText.setText("刷卡");
				} else if (info.getPayType() == 2) {
					itemHolder.payIcon.setBackgroundResource(R.mipmap.pay_icon_scan);
					itemHolder.payTypeText.setText("扫码");
				} else if (info.getPayType() == 3) {
					itemHolder.payIcon.setBackgroundResource(R.mipmap.pay_icon_card);
					itemHolder.payTypeText.setText("闪付");
				}
				String transTime = info.getTransTime();
				// Drops everything before the first space; the space itself stays in the shown
				// text.
				if (!TextUtils.isEmpty(transTime)) {
					// 只显示时间部分
					itemHolder.timeText.setText(transTime.substring(transTime.indexOf(" ")));
				}
				itemHolder.amountText.setText(new StringBuilder("¥ ")
						.append(AmountFormatter.format(AmountFormatter.round(info.getTransAmount(), 2))).toString());
				// Expired groups (state 1) disable the check area so their rows can't be ticked,
				// while the detail area stays clickable.
				if (group.getExpireState() == 0) {
					itemHolder.checkBox.setBackgroundResource(R.drawable.settle_choose);
					itemHolder.itemLayout.setEnabled(true);
				} else if (group.getExpireState() == 1) {
					itemHolder.checkBox.setBackgroundResource(R.mipmap.check_box_checked);
					itemHolder.itemLayout.setEnabled(false);
				}
				// setChecked runs on every bind, so a recycled box never keeps another row's
				// state.
				itemHolder.checkBox.setChecked(info.isCheck());
				itemHolder.itemLayout.setOnClickListener(new ItemCheckListener(adapter, groupIndex, childIndex));
				itemHolder.detailLayout.setOnClickListener(new ItemDetailListener(adapter, groupIndex, childIndex));
			}
		}
	}
	
	/* 注意:上面的数据是指Item的数据,而下面就是ViewHolder的创建事件了 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// View types come from getItemViewType; any type other than header or footer makes an item
		// row.
		if (viewType == VIEW_TYPE_HEADER) {  // 头部
			return new GroupHolder(((ConsolidatedAdapter) this).inflater.inflate(R.layout.layout_header, parent, false));
		} else if (viewType == VIEW_TYPE_FOOTER) {  // 尾部
			return new ExpandHolder(((ConsolidatedAdapter) this).inflater.inflate(R.layout.expand_footer, parent, false));
		} else {  // 子项
			return new ItemHolder(((ConsolidatedAdapter) this).inflater.inflate(R.layout.layout_item, parent, false));
		}
	}
}
