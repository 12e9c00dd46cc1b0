/*
 * Binds each settlement record row. It shows the creation time, a coloured settle state, the
 * merged amount in yuan and the number of merged transactions. It then attaches a listener that
 * opens the record list for that settlement.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.SettleRecordModel;

import app.util.text.StringUtils;
import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;
import app.ui.helper.AmountFormatter;

import java.util.List;

public class SettleRecordAdapter extends BaseRecordAdapter {

    public Context context;

    public SettleRecordAdapter(Context context, int id, List data) {
        super(context, id, data);
        this.context = context;
    }


    @Override
    public void convert(AdapterViewHolder holder, Object item) {
        // Every data item must be a SettleRecordModel.RowsDTO, or the cast fails.
        final SettleRecordModel.RowsDTO dto = (SettleRecordModel.RowsDTO) item;

        // 记录
        LinearLayout item_layout = (LinearLayout) holder.getView(R.id.item_layout);
        TextView create_time_text = (TextView) holder.getView(R.id.create_time_text);
        TextView settle_state_text = (TextView) holder.getView(R.id.settle_state_text);
        TextView merge_settle_amount_text = (TextView) holder.getView(R.id.merge_settle_amount_text);
        TextView merge_settle_num_text = (TextView) holder.getView(R.id.merge_settle_num_text);

        // 记录渲染目标：{创建时间, 结算状态, 结算金额, 结算笔数}
        create_time_text.setText(dto.getCreateTime());
        // States 0, 1 and 2 mean in progress, settled and not settled. Any other value leaves both
        // the text and the colour as they were.
        if (dto.getSettleState() == 0) {
            settle_state_text.setText("处理中");
            StringUtils.applyActivityTextColor(context, R.color.transfering, settle_state_text);
        } else if (dto.getSettleState() == 1) {
            settle_state_text.setText("已结算");
            StringUtils.applyActivityTextColor(context, R.color.settle, settle_state_text);
        } else if (dto.getSettleState() == 2) {
            settle_state_text.setText("未结算");
            StringUtils.applyActivityTextColor(context, R.color.no_settle, settle_state_text);
        }
        // The formatted amount gets the yuan suffix, and the count gets the transaction measure
        // word; for example, a count of 3 renders as "3笔".
        merge_settle_amount_text.setText(AmountFormatter.format(dto.getMergeSettleAmount()) + "元");
        merge_settle_num_text.setText(dto.getMergeSettleNum() + "笔");

        // A fresh listener on each bind keeps the click tied to this row's record.
        item_layout.setOnClickListener(new SettleRecordClickListener(this, dto));
    }
}
