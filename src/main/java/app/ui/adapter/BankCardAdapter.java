/*
 * Binds each bank-card row: it casts the item to a card record, shows the bank name, picks a card
 * background from keywords in that name, masks the card number, and configures the row's
 * SwipeMenuView. Clicks on the inner container go to a TradingCardpageClickListener built from
 * this adapter and the row's record. The public isSwipeEnabled flag is read on every bind, so
 * changing it only affects rows bound afterwards, such as after notifyDataSetChanged.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.TradingCardpageModel;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.SwipeMenuView;

import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;

import java.util.List;

/**
 * <p>描述：我的银行卡管理适配器 </p>
 */
public class BankCardAdapter extends BaseRecordAdapter {

    /**
     * Read in convert for each row; rows already on screen keep their previous swipe setting until
     * they are bound again.
     */
    public boolean isSwipeEnabled = true;
    public BankCardListener bankCardListener;


    public BankCardAdapter(Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(AdapterViewHolder holder, final Object item) {
        // Items must be TradingCardpageModel.RowsDTO; any other type throws ClassCastException
        // here.
        TradingCardpageModel.RowsDTO rowsDTO = (TradingCardpageModel.RowsDTO) item;
        RelativeLayout cardBack = holder.getView(R.id.card_back);

        LinearLayout container = (LinearLayout) holder.getView(R.id.container);
        TextView name = holder.getView(R.id.tvUserName);
        IconFontTextView number = holder.getView(R.id.tvNumber);
        name.setText(rowsDTO.getBankName());

        // 按银行选择卡片背景
        String bankName = rowsDTO.getBankName();
        int res;
        // Keyword checks run top to bottom and the first match wins, so a name matching two lists
        // gets the earlier background. getBankName must be non-null or contains throws. The
        // fourth, fifth and fallback branches all choose card1_shape.
        if (bankName.contains("平安")) {
            res = R.drawable.card4_shape;
        } else if (bankName.contains("农业") || bankName.contains("邮政") || bankName.contains("邮储") || bankName.contains("民生")) {
            res = R.drawable.card2_shape;
        } else if (bankName.contains("建设") || bankName.contains("交通") || bankName.contains("兴业") || bankName.contains("浦发")) {
            res = R.drawable.card3_shape;
        } else if (bankName.contains("中国银行") || bankName.contains("工商") || bankName.contains("广发") || bankName.contains("中信")) {
            res = R.drawable.card1_shape;
        } else if (bankName.contains("招商")) {
            res = R.drawable.card1_shape;
        } else {
            res = R.drawable.card1_shape;
        }


        cardBack.setBackgroundResource(res);

        // Shows the first and last four characters around a fixed mask, e.g. a 16-digit number
        // 1111222233334444 becomes "1111  ****  ****  4444". The number needs at least 4
        // characters, or substring throws StringIndexOutOfBoundsException.
        number.setText(rowsDTO.getCardNumber().substring(0, 4) + "  ****  ****  " + rowsDTO.getCardNumber().substring(rowsDTO.getCardNumber().length() - 4, rowsDTO.getCardNumber().length()));

        // The row layout's root must be a SwipeMenuView, because itemView is cast to it.
        SwipeMenuView swipeMenuView = (SwipeMenuView) holder.itemView;
        swipeMenuView.setIos(true).setLeftSwipe(true);
        swipeMenuView.setSwipeEnable(isSwipeEnabled);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.getView(R.id.ly_right_menu).getLayoutParams();
        // The listener receives the record bound here rather than a position, so it acts on the
        // item that was bound at the time of binding.
        container.setOnClickListener(new TradingCardpageClickListener(this, rowsDTO));
    }


    public interface BankCardListener {

    }
}
