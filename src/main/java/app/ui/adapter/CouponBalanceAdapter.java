/*
 * Binds coupon-balance rows: each GTorredorModel.RowsDTO becomes a label combining card type and
 * voucher number, a yuan-prefixed amount, and an expiry date with dashes turned into dots. Row
 * clicks are forwarded by CouponBalanceClickListener, which reads the public listener field at
 * click time. The listener can therefore be set before or after rows are bound.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;

import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;
import app.ui.swipe.SwappableAdapter;

import java.util.List;

public class CouponBalanceAdapter extends BaseRecordAdapter implements SwappableAdapter {
    public OnItemClickListener listener;

    public CouponBalanceAdapter(Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(AdapterViewHolder holder, Object item) {
        GTorredorModel.RowsDTO rowsDTO = (GTorredorModel.RowsDTO) item;
        TextView card = holder.getView(R.id.type);
        TextView balance = holder.getView(R.id.tvAmount);
        TextView date = holder.getView(R.id.time);
        String cardType = rowsDTO.getCardType() == 1 ? "E享卡" : "其他";
        card.setText(cardType + "（NO." + rowsDTO.getCardVoucherNo() + "）余额");
        balance.setText("¥" + rowsDTO.getAmount());
        // The pattern "-" has no regex meaning here, so every dash becomes a dot, e.g. YYYY-MM-DD
        // becomes YYYY.MM.DD. A null expiry time throws NullPointerException.
        String d = "有效期至" + rowsDTO.getExpireTime().replaceAll("-", ".");
        date.setText(d);
        holder.itemView.setOnClickListener(new CouponBalanceClickListener(this, holder));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
