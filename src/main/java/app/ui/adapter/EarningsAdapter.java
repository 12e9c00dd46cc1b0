package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.earning.EarningModel;

import app.util.text.StringUtils;
import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;
import app.ui.helper.AmountFormatter;

import java.util.List;

/** The earnings tab's transaction rows: pay type, settlement kind, time, amount and settlement state. */
public class EarningsAdapter extends BaseRecordAdapter<EarningModel> {

    public List<EarningModel> dataList;

    public EarningsAdapter(Context context, int layoutId, List<EarningModel> data) {
        super(context, layoutId, data);
        this.dataList = data;
    }

    @Override
    public void convert(AdapterViewHolder holder, EarningModel item) {
        ImageView pay_icon = (ImageView) holder.getView(R.id.pay_icon);
        TextView pay_type_text = (TextView) holder.getView(R.id.pay_type_text);
        TextView trans_type_text = (TextView) holder.getView(R.id.trans_type_text);
        TextView trans_time_text = (TextView) holder.getView(R.id.trans_time_text);
        TextView trans_amount_text = (TextView) holder.getView(R.id.trans_amount_text);
        TextView settle_state_text = (TextView) holder.getView(R.id.settle_state_text);

        if (item.getPaymentTypes() == 1) {
            pay_icon.setBackgroundResource(R.drawable.icon_transaction_swipe_card);
            pay_type_text.setText("刷卡");
        } else if (item.getPaymentTypes() == 2) {
            pay_icon.setBackgroundResource(R.drawable.icon_transaction_qr_code);
            pay_type_text.setText("扫码");
        } else if (item.getPaymentTypes() == 3) {
            pay_icon.setBackgroundResource(R.drawable.icon_transaction_sudden_payment);
            pay_type_text.setText("闪付");
        }
        if (item.getTransSettleType() == 0) {
            trans_type_text.setText("(自动结算)");
        } else if (item.getTransSettleType() == 1) {
            trans_type_text.setText("(合并结算)");
        }
        trans_time_text.setText(item.getTime());
        trans_amount_text.setText("¥ " + AmountFormatter.format(item.getMonery()));
        if (item.getSettlementType() == 0) {
            settle_state_text.setText("处理中");
            StringUtils.applyActivityTextColor(context, R.color.transfering, settle_state_text);
        } else if (item.getSettlementType() == 1) {
            settle_state_text.setText("已结算");
            StringUtils.applyActivityTextColor(context, R.color.settle, settle_state_text);
        } else if (item.getSettlementType() == 2) {
            settle_state_text.setText("未结算");
            StringUtils.applyActivityTextColor(context, R.color.no_settle, settle_state_text);
        } else if (item.getSettlementType() == 3) {
            settle_state_text.setText("待结算");
            StringUtils.applyActivityTextColor(context, R.color.transfering, settle_state_text);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
