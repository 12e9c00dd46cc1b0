/*
 * Binds deduction records (GTorredorDetailsModel.ListDTO.RowsDTO) into rows that show the
 * deduction type, the changed amount, the transaction time and the balance after the change. Row
 * clicks go through an ItemClickListener created from this adapter and the holder. The callback
 * itself is stored through setOnItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.torredor.GTorredorDetailsModel;

import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;

import java.util.List;

public class DeductionAdapter extends BaseRecordAdapter {
    public OnItemClickListener listener;


    public DeductionAdapter(Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    public void convert(final AdapterViewHolder holder, final Object item) {
        GTorredorDetailsModel.ListDTO.RowsDTO rowsDTO = (GTorredorDetailsModel.ListDTO.RowsDTO) item;

        TextView type = holder.getView(R.id.type);
        TextView price = holder.getView(R.id.price);
        TextView date = holder.getView(R.id.time);
        TextView balance = holder.getView(R.id.balance);

        // Only type 1 gets the withdrawal-fee label; every other value shows the generic deduction
        // label.
        type.setText(rowsDTO.getDeductionType() == 1 ? "提现费抵扣" : "其他抵扣");
        // ".00" is appended to the amount's plain text, e.g. an amount of 15 shows as "¥15.00";
        // the balance line below is built the same way.
        price.setText("¥" + rowsDTO.getChangeAmount() + ".00");
        date.setText(rowsDTO.getTransTime().replaceAll("-", "."));
        balance.setText("余额：" + "¥" + rowsDTO.getAmountAfterChange() + ".00");
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
