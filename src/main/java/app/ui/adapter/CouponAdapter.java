/*
 * Binds coupon rows: each GTorredorModel.RowsDTO supplies card type, voucher number, expiry,
 * remarks, current and original amounts, and source, which are written into text views. The style
 * given at construction picks a single background for every row, so one adapter instance shows
 * coupons in one state. Row clicks are handed to an AdapterItemClickListener built from this
 * adapter and the holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;

import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;

import java.util.List;

public class CouponAdapter extends BaseRecordAdapter {
    public OnItemClickListener listener;
    /**
     * 1 selects the usable background, 2 the used one, and any other value the expired one.
     */
    public int style;


    public CouponAdapter(Context context, int layoutId, List<GTorredorModel.RowsDTO> mDatas, int style) {
        super(context, layoutId, mDatas);
        this.style = style;
    }

    @Override
    public void convert(final AdapterViewHolder holder, final Object item) {
        GTorredorModel.RowsDTO rowsDTO = (GTorredorModel.RowsDTO) item;
        LinearLayout container = holder.getView(R.id.ly_right_menu);


        TextView cardType = holder.getView(R.id.type);
        TextView noAmount = holder.getView(R.id.cardNo);
        TextView data = holder.getView(R.id.time);
        TextView explain = holder.getView(R.id.explain);
        TextView presentPrice = holder.getView(R.id.tvAmount);
        TextView oldPrice = holder.getView(R.id.oldPrice);
        TextView from = holder.getView(R.id.from);


        // Example: style 3 or style 0 both fall through to coupon_bg_expired.
        int bGColor = style == 1 ? R.mipmap.coupon_bg_usable : style == 2 ? R.mipmap.coupon_bg_used : R.mipmap.coupon_bg_expired;
        //卡券类型 1 e享卡 2其他
        container.setBackgroundResource(bGColor);

        // Any card type other than 1 gets the generic label. The source type below follows the
        // same rule: any value other than 1 shows the points-exchange label.
        cardType.setText(rowsDTO.getCardType() == 1 ? "E享卡" : "其他");
        noAmount.setText("NO." + rowsDTO.getCardVoucherNo());
        data.setText("有效期至  " + rowsDTO.getExpireTime());
        explain.setText(rowsDTO.getRemarks());
        // Appending an empty string only converts the amount to its default text, with no currency
        // sign or formatting.
        presentPrice.setText(rowsDTO.getAmount() + "");
        oldPrice.setText(" / " + rowsDTO.getOriginalAmount());
        //卡券来源类型 1:首笔激活 2积分兑换
        String fromStr = rowsDTO.getSourceType() == 1 ? "首笔激活" : "积分兑换";
        from.setText("来源：" + fromStr);


        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, holder));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
