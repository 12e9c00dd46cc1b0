/*
 * Binds withdrawal records: the status chooses both an icon and a status label, while the bank
 * info, a yuan-prefixed formatted amount and the dotted creation time fill the other views. Row
 * clicks go through WithdrawalItemClickListener, which reads the public listener field when a row
 * is clicked.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;

import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;
import app.ui.helper.AmountFormatter;

import java.util.List;

public class WithdrawalAdapter extends BaseRecordAdapter {
    public OnItemClickListener listener;


    public WithdrawalAdapter(Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final AdapterViewHolder holder, final Object item) {
        GWithDrawalModel.RowsDTO rowsDTO = (GWithDrawalModel.RowsDTO) item;
        ImageView img = holder.getView(R.id.img);
        TextView tvAmount = holder.getView(R.id.tvAmount);
        TextView tvType = holder.getView(R.id.tvType);
        TextView time = holder.getView(R.id.time);
        TextView name = holder.getView(R.id.name);

        // Status 1 is success, 2 is processing, and any other value gets the failed icon. The
        // label on the next line uses the same three-way split, so the two lines must change
        // together.
        img.setBackgroundResource(rowsDTO.getStatus() == 1 ? R.mipmap.withdrawal_succeeded : rowsDTO.getStatus() == 2 ? R.mipmap.withdrawal_processing : R.mipmap.withdrawal_failed);
        tvType.setText(rowsDTO.getStatus() == 1 ? "提现成功" : rowsDTO.getStatus() == 2 ? "提现处理中" : "提现失败退回");
        name.setText(rowsDTO.getBankInfo());
        tvAmount.setText("¥" + AmountFormatter.format(rowsDTO.getAmount()));
        // A null creation time throws NullPointerException; dashes become dots.
        time.setText(rowsDTO.getCreateTime().replaceAll("-", "."));

        // A new listener object is created on each bind. It keeps the holder, so the position is
        // read at click time.
        holder.itemView.setOnClickListener(new WithdrawalItemClickListener(this, holder));

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
