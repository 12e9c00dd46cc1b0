/*
 * Binds each earnings record row. BaseRecordAdapter calls convert per bound row; convert maps the
 * record's pay type, settle type and settle state codes to an icon, labels and a text colour, then
 * shows the time and the formatted amount. It also attaches a click listener that opens the
 * record's details using the stored context.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.RecordListModel;

import app.util.text.StringUtils;
import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;
import app.ui.helper.AmountFormatter;

import java.util.List;

public class EarningRecordAdapter extends BaseRecordAdapter {

    /**
     * EarningDetailsClickListener casts this context to Activity, so clicks only open details when
     * an Activity was passed in.
     */
    public Context context;

    public EarningRecordAdapter(Context context, int id, List data) {
        super(context, id, data);
        this.context = context;
    }

    @Override
    public void convert(AdapterViewHolder holder, Object item) {
        // Every item in the data list must be a RecordListModel.RowsDTO, or this cast throws
        // ClassCastException.
        final RecordListModel.RowsDTO dto = (RecordListModel.RowsDTO) item;

        // 记录
        LinearLayout item_layout = (LinearLayout) holder.getView(R.id.item_layout);
        ImageView pay_icon = (ImageView) holder.getView(R.id.pay_icon);
        TextView pay_type_text = (TextView) holder.getView(R.id.pay_type_text);
        TextView trans_type_text = (TextView) holder.getView(R.id.trans_type_text);
        TextView trans_time_text = (TextView) holder.getView(R.id.trans_time_text);
        TextView trans_amount_text = (TextView) holder.getView(R.id.trans_amount_text);
        TextView settle_state_text = (TextView) holder.getView(R.id.settle_state_text);

        // 记录渲染目标：{支付类型, 交易金额, 交易类型, 结算类型, 结算状态, 交易时间}
        if (dto.getPayType() == 1) {
            pay_icon.setBackgroundResource(R.drawable.icon_transaction_swipe_card);
            pay_type_text.setText("刷卡");
        } else if (dto.getPayType() == 2) {
            pay_icon.setBackgroundResource(R.drawable.icon_transaction_qr_code);
            pay_type_text.setText("扫码");
        } else if (dto.getPayType() == 3) {
            pay_icon.setBackgroundResource(R.drawable.icon_transaction_sudden_payment);
            pay_type_text.setText("闪付");
        }
        // Settle type 0 is labelled automatic settlement and 1 merged settlement. Other values
        // leave the text unchanged.
        if (dto.getTransSettleType() == 0) {
            trans_type_text.setText("(自动结算)");
        } else if (dto.getTransSettleType() == 1) {
            trans_type_text.setText("(合并结算)");
        }
        trans_time_text.setText(dto.getTransTime());
        // The formatted amount is prefixed with the yuan sign and a space.
        trans_amount_text.setText("¥ " + AmountFormatter.format(dto.getTransAmount()));
        // State 0 means in progress, 1 settled and 2 not settled, each with its own colour
        // resource. Other codes change neither the text nor the colour.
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
        // A new listener is created on every bind, so each click carries the record of the row as
        // it is currently bound.
        item_layout.setOnClickListener(new EarningDetailsClickListener(this, dto));
    }
}
