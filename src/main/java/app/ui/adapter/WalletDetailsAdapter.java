/*
 * Binds wallet change records into rows showing the change type name, a signed amount, the balance
 * after the change and a dotted timestamp. Amounts pass through AmountFormatter. Only the row at
 * position 0 shows the time_bg section.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;

import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;
import app.ui.helper.AmountFormatter;

import java.util.List;

public class WalletDetailsAdapter extends BaseRecordAdapter {


    public WalletDetailsAdapter(Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(AdapterViewHolder holder, Object item) {
        GWalletDetailsListModel.RowsDTO rowsDTO = (GWalletDetailsListModel.RowsDTO) item;
        RelativeLayout time = holder.getView(R.id.time_bg);
        TextView type = holder.getView(R.id.tvType);
        TextView amount = holder.getView(R.id.tvAmount);
        TextView date = holder.getView(R.id.time);
        TextView money = holder.getView(R.id.balance);

        // Both branches set visibility so that a recycled view does not keep the section shown.
        if (holder.getAdapterPosition() == 0) {
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.GONE);
        }

        type.setText(rowsDTO.getChangeTypeName());
        // changeStatus 1 means an increase; any other value, including 0, is shown as a decrease,
        // e.g. status 2 puts "-" before the formatted amount.
        String changeStatus = rowsDTO.getChangeStatus() == 1 ? "+" : "-";
        amount.setText(changeStatus + AmountFormatter.format(rowsDTO.getChangeAmount()));
        // The balance uses the same formatter but gets no sign.
        money.setText("余额:" + AmountFormatter.format(rowsDTO.getChangeAfterAmount()));

        // A null change time throws NullPointerException; every dash becomes a dot.
        String time1 = rowsDTO.getChangeTime().replaceAll("-", ".");
        date.setText(time1);
    }
}
