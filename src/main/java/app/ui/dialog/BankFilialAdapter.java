/*
 * Binds rows for BankFilialSelectDialog's list. Each row shows the item's name, and the item's
 * select flag decides whether the check image is visible and which of two colour resources the
 * name uses. Every bind attaches a new click listener that holds that row's position and item, so
 * a recycled view never keeps a stale position.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.BankFilialDTO;

import java.util.List;

import lib.adapter.recycler.base.BaseRecyclerAdapter;
import lib.adapter.recycler.base.holder.RecyclerViewHolder;

public class BankFilialAdapter extends BaseRecyclerAdapter<BankFilialDTO.DataDTO> {
    public final BankFilialSelectDialog dialog;

    public BankFilialAdapter(BankFilialSelectDialog dialog, Context context, int layoutId, List<BankFilialDTO.DataDTO> list) {
        super(context, layoutId, list);
        this.dialog = dialog;
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, BankFilialDTO.DataDTO item, int position) {
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        ImageView imageView = (ImageView) viewHolder.findView(R.id.img_select);
        tvName.setText(item.getName());
        imageView.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        // Colours are resolved through the dialog's context, so that context must be set before
        // any row binds.
        tvName.setTextColor(dialog.context.getResources().getColor(item.isSelect() ? R.color.blue_508EFF : R.color.black_667171));
        // 设置item的点击事件
        viewHolder.itemView.setOnClickListener(new BankFilialItemClickListener(this, position, item));
    }
}
