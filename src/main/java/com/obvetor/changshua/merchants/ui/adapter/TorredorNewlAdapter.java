/*
 * Drives a RecyclerView that mixes two row kinds, chosen by each model's view type: one
 * card-package row and voucher rows. onCreateViewHolder inflates the layout that matches
 * getItemViewType, and onBindViewHolder fills it. For the card row it builds a nested adapter over
 * the items of the first model. For voucher rows it reads each model directly. Row decorations
 * depend on shared state: cardPosition, found once by a scan of the list, puts the coupon title on
 * the row after the card row. The last model's isNodata flag, together with a total above 3,
 * switches the footer between collapse and load more. Both holders keep the default text colors so
 * that rows recycled from a used or expired state can get them back.
 */
package com.obvetor.changshua.merchants.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.torredor.CopunosNewModel;

import app.ui.adapter.CouponItemHolderListener;
import app.ui.adapter.CouponItemClickListener;
import app.ui.adapter.TorredorNewlClickListener;
import app.ui.adapter.UnFreezeClickListener;
import app.ui.adapter.CouponClickListener;
import app.ui.helper.AmountFormatter;
import app.ui.helper.LogUtils;
import lib.adapter.recycler.base.BaseRecyclerAdapter;
import lib.adapter.recycler.base.holder.RecyclerViewHolder;
import app.util.text.StringUtils;
import app.common.AppUtils;

import java.util.List;

public class TorredorNewlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public LayoutInflater inflater;
    public Context context;
    /**
     * The caller keeps this list. Index 0 is read as the card-package model in every card bind,
     * whatever the position being bound.
     */
    public List<CopunosNewModel> models;
    public OnItemClickListener itemClickListener;
    /**
     * Index of the last view-type-0 model, or -1 if none is found. The row at cardPosition + 1
     * shows the coupon title.
     */
    public int cardPosition = -1;
    /**
     * Once true, the scan is never repeated by the shown code. Later changes to models therefore
     * do not move cardPosition. If no card model exists, it stays false and the scan runs on every
     * bind.
     */
    public boolean hasCardPosition;

    public TorredorNewlAdapter(Context context, List<CopunosNewModel> models) {
        this.context = context;
        this.models = models;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only 0 maps to the card row. Any other value is treated as a voucher row (1).
        if (models.get(position).getViewType() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Remember the last card-type position; the coupon title is shown on the item right after it
        if (!hasCardPosition) {
            // The loop does not break, so the last match wins. Example: view types [0, 1, 1] give
            // cardPosition 0, so the title appears on position 1.
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).getViewType() == 0) {
                    cardPosition = i;
                    hasCardPosition = true;
                }
            }
        }
        CopunosNewModel cardBean = models.get(position);

        if (holder instanceof CardViewHolder) {

            CardViewHolder cardViewHolder = (CardViewHolder) holder;

            // An empty card package hides the whole row and returns early. Its footer, count,
            // listeners and nested adapter are then left as they were.
            if (cardBean.getItems().size() == 0) {
                LogUtils.debug("卡包没有数据");
                cardViewHolder.rootViewCard.setVisibility(View.GONE);
                return;
            } else {
                cardViewHolder.rootViewCard.setVisibility(View.VISIBLE);
            }


            // The footer reads the first item of models.get(0), not cardBean. Totals of 3 or less
            // clear the text and image. Example: a total of 5 with the last item's isNoData() true
            // shows 收起 with fold_up. Otherwise it shows 加载更多 with fold_down.
            if (models.get(0).getItems().get(0).getTotal() <= 3) {
                cardViewHolder.cardBottomTv.setText("");
                // Resource id 0 clears the image.
                cardViewHolder.cardBottomImg.setImageResource(0);
            } else {
                if (models.get(0).getItems().get(models.get(0).getItems().size() - 1).isNoData()) {
                    cardViewHolder.cardBottomTv.setText("收起");
                    cardViewHolder.cardBottomImg.setImageResource(R.mipmap.fold_up);
                } else {
                    cardViewHolder.cardBottomTv.setText("加载更多");
                    cardViewHolder.cardBottomImg.setImageResource(R.mipmap.fold_down);
                }
            }

            // The order-of-deduction link shows only when the first item's card status is 1.
            cardViewHolder.orderOfDeduction.setVisibility(cardBean.getItems().get(0).getCardStatus() == 1 ? View.VISIBLE : View.GONE);
            cardViewHolder.cardNum.setText("卡包(" + cardBean.getItems().get(0).getTotal() + "张)");
            // A new layout manager and nested adapter are created on every bind of this row.
            cardViewHolder.recycler.setLayoutManager(new LinearLayoutManager(context));

            cardViewHolder.orderOfDeduction.setOnClickListener(new CouponItemHolderListener(this, holder));
            cardViewHolder.cardBottomView.setOnClickListener(new UnFreezeClickListener(this, holder));

            // The nested list binds models.get(0).getItems(), which is the same list the footer
            // check above reads.
            BaseRecyclerAdapter itemAdapter = new BaseRecyclerAdapter(context, R.layout.item_torredor_card_row, models.get(0).getItems()) {
                // These five text views have their colors captured and restored by index.
                // defaultColors must keep the same order.
                private final int[] cardTextIds = {R.id.torredor_name, R.id.card_rmb, R.id._torredor_monery, R.id.card_total_monry, R.id.card_source};
                private ColorStateList[] defaultColors;

                @Override
                public void bindItem(RecyclerViewHolder holder, Object item, int position) {
                    CopunosNewModel.item mitem = (CopunosNewModel.item) item;
                    // Colors are captured once per nested adapter, on its first bound row, before
                    // this adapter recolors anything. They are therefore the layout defaults.
                    if (defaultColors == null) {
                        defaultColors = new ColorStateList[cardTextIds.length];
                        for (int i = 0; i < cardTextIds.length; i++) {
                            defaultColors[i] = ((TextView) holder.findView(cardTextIds[i])).getTextColors();
                        }
                    }
                    ((LinearLayout) holder.findView(R.id.card_itembg)).setOnClickListener(new CouponClickListener(this, mitem));
                    // Status 1 is usable and 2 is used. Any other value falls back to the expired
                    // background.
                    int cardBg = mitem.getCardStatus() == 1 ? R.mipmap.coupon_bg_usable
                            : mitem.getCardStatus() == 2 ? R.mipmap.coupon_bg_used : R.mipmap.coupon_bg_expired;
                    holder.findView(R.id.card_itembg).setBackgroundResource(cardBg);
                    holder.setText(R.id.torredor_name, mitem.getCardType() == 1 ? "E享卡" : "其他");
                    holder.setText(R.id.card_typeID, "NO." + mitem.getCardVoucherNo());
                    // Each "-" in the expire time becomes ".". There is no null check, so
                    // getExpireTime() must not be null.
                    holder.setText(R.id.time, "有效期至  " + mitem.getExpireTime().replaceAll("-", "."));
                    holder.setText(R.id.card_name, mitem.getRemarks());
                    holder.setText(R.id._torredor_monery, AmountFormatter.format(mitem.getAmount()));
                    holder.setText(R.id.card_total_monry, " / " + AmountFormatter.format(mitem.getOriginalAmount()));
                    holder.setText(R.id.card_source, "来源：" + (mitem.getSourceType() == 1 ? "首笔激活" : "积分兑换"));
                    // Rows that are not usable get secondary, primary and hint colors. A usable
                    // row restores the snapshot, because a recycled row may still carry the greyed
                    // colors.
                    if (mitem.getCardStatus() != 1) {
                        holder.setTextColor(R.id.torredor_name, TorredorNewlAdapter.this.context.getResources().getColor(R.color.text_secondary));
                        holder.setTextColor(R.id.card_rmb, TorredorNewlAdapter.this.context.getResources().getColor(R.color.text_primary));
                        holder.setTextColor(R.id._torredor_monery, TorredorNewlAdapter.this.context.getResources().getColor(R.color.text_primary));
                        holder.setTextColor(R.id.card_total_monry, TorredorNewlAdapter.this.context.getResources().getColor(R.color.text_secondary));
                        holder.setTextColor(R.id.card_source, TorredorNewlAdapter.this.context.getResources().getColor(R.color.text_hint));
                    } else {
                        for (int i = 0; i < cardTextIds.length; i++) {
                            ((TextView) holder.findView(cardTextIds[i])).setTextColor(defaultColors[i]);
                        }
                    }
                }
            };
            cardViewHolder.recycler.setAdapter(itemAdapter);

        } else {
            TorredorViewHolder cardViewHolder = (TorredorViewHolder) holder;

            // Voucher footers compare this model's own total with 3. The collapse state, however,
            // comes from the last model in the list.
            if (cardBean.getTotal() <= 3) {
                cardViewHolder.torredorBottomTv.setText("");
                cardViewHolder.torredorBottomImg.setImageResource(0);
            } else {


                if (models.get(models.size() - 1).isNodata()) {
                    cardViewHolder.torredorBottomTv.setText("收起");
                    cardViewHolder.torredorBottomImg.setImageResource(R.mipmap.fold_up);
                } else {
                    cardViewHolder.torredorBottomTv.setText("加载更多");
                    cardViewHolder.torredorBottomImg.setImageResource(R.mipmap.fold_down);
                }

            }

            cardViewHolder.torredorNum.setText("优惠券(" + cardBean.getTotal() + "张)");

            // With no card model, cardPosition is -1, so the title goes on position 0.
            cardViewHolder.titleRel.setVisibility(cardPosition + 1 == position ? View.VISIBLE : View.GONE);
            // The middle spacer shows on every row except the last one. The bottom footer shows
            // only on the last.
            cardViewHolder.middleView.setVisibility(models.size() - 1 != position ? View.VISIBLE : View.GONE);
            cardViewHolder.torredorBottomView.setVisibility(models.size() - 1 == position ? View.VISIBLE : View.GONE);

            cardViewHolder.name.setText("单笔刷卡" + AmountFormatter.format(cardBean.getDeductionThreshold()) + "元可用");
            cardViewHolder.typeOfDeduction.setText("抵扣类型：" + (cardBean.getTypeOfDeduction() == 1 ? "交易手续费" : "其他"));
            // split(" ")[0] keeps the text before the first space, and dashes become dots. Both
            // times must be non-null.
            cardViewHolder.time.setText(cardBean.getCreateTime().split(" ")[0].replaceAll("-", ".") + "至" + cardBean.getExpireTime().split(" ")[0].replaceAll("-", "."));
            cardViewHolder.monery.setText(AmountFormatter.format(cardBean.getAmount()));
            cardViewHolder.cardName.setText(cardBean.getCardName() + "(抵扣券)");
            cardViewHolder.cardID.setText("ID." + cardBean.getCardId());

            // The status mapping is the same as for card rows: 1 usable, 2 used, anything else
            // expired.
            int cardBg = cardBean.getStatus() == 1 ? R.mipmap.voucher_bg_usable
                    : cardBean.getStatus() == 2 ? R.mipmap.voucher_bg_used : R.mipmap.voucher_bg_expired;
            cardViewHolder.itembg.setBackgroundResource(cardBg);

            // Used and expired vouchers are recolored through StringUtils. Usable ones get back
            // the colors the holder captured in its constructor.
            if (cardBean.getStatus() != 1) {
                StringUtils.applyActivityTextColor(context, R.color.text_primary, cardViewHolder.name);
                StringUtils.applyActivityTextColor(context, R.color.text_hint, cardViewHolder.typeOfDeduction);
                StringUtils.applyActivityTextColor(context, R.color.text_hint, cardViewHolder.time);
                StringUtils.applyActivityTextColor(context, R.color.text_hint, cardViewHolder.cardName);
                StringUtils.applyActivityTextColor(context, R.color.text_hint, cardViewHolder.cardID);
                StringUtils.applyActivityTextColor(context, R.color.text_primary, cardViewHolder.rmbSymbol);
                StringUtils.applyActivityTextColor(context, R.color.text_primary, cardViewHolder.monery);
            } else {
                for (int i = 0; i < cardViewHolder.statusTexts.length; i++) {
                    cardViewHolder.statusTexts[i].setTextColor(cardViewHolder.defaultStatusColors[i]);
                }
            }
            // Listeners are replaced on every bind and receive both this adapter and the holder.
            cardViewHolder.couponsOrderOfDeduction.setOnClickListener(new CouponItemClickListener(this, holder));

            cardViewHolder.torredorBottomView.setOnClickListener(new TorredorNewlClickListener(this, holder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must mirror getItemViewType: 0 gets the card layout and anything else gets the
        // voucher layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_torredor_card, parent, false);
            return new CardViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_torredor_voucher, parent, false);
            return new TorredorViewHolder(view);
        }

    }

    /**
     * 注册点击事件
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes when it moves in the list.
        return position;
    }

    /**
     * Holds the card-package row. Its views are filled in by the generated binding when the holder
     * is constructed.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupno_card_cardBottomView)
        public LinearLayout cardBottomView;
        @BindView(R.id.coupno_card_cardBottomTv)
        public TextView cardBottomTv;
        @BindView(R.id.coupno_card_rootViewCard)
        public LinearLayout rootViewCard;
        @BindView(R.id.coupno_card_recycler)
        public RecyclerView recycler;
        @BindView(R.id.coupno_card_cardBottomImg)
        public ImageView cardBottomImg;
        @BindView(R.id.coupno_card_cardNum)
        public TextView cardNum;
        @BindView(R.id.coupno_card_orderOfDeduction)
        public TextView orderOfDeduction;

        public CardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class TorredorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.torredor_rootView)
        public RelativeLayout rootView;
        @BindView(R.id.torredor_cardID)
        public TextView cardID;
        @BindView(R.id.torredor_cardName)
        public TextView cardName;
        @BindView(R.id._torredor_monery)
        public TextView monery;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.torredor_typeOfDeduction)
        public TextView typeOfDeduction;
        @BindView(R.id.torredor_name)
        public TextView name;
        @BindView(R.id.torredor_orderOfDeduction)
        public TextView couponsOrderOfDeduction;
        @BindView(R.id._torredor_rmb)
        public TextView rmbSymbol;
        @BindView(R.id.torredor_num)
        public TextView torredorNum;
        @BindView(R.id.torredor_bottomImg)
        public ImageView torredorBottomImg;
        @BindView(R.id.torredor_bottomTv)
        public TextView torredorBottomTv;
        @BindView(R.id.torredor_itembg)
        public LinearLayout itembg;
        @BindView(R.id.torredor_middleView)
        public LinearLayout middleView;
        @BindView(R.id.torredor_bottomView)
        public LinearLayout torredorBottomView;
        @BindView(R.id.torredor_title_rootView)
        public RelativeLayout titleRel;
        /**
         * These two arrays run in parallel: defaultStatusColors[i] is the original color of
         * statusTexts[i].
         */
        private final TextView[] statusTexts;
        private final ColorStateList[] defaultStatusColors;

        public TorredorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This needs the fields filled by ButterKnife.bind above. Any new entry must also be
            // given a color in the loop below.
            statusTexts = new TextView[]{name, typeOfDeduction, time, cardName, cardID, rmbSymbol, monery};
            defaultStatusColors = new ColorStateList[statusTexts.length];
            for (int i = 0; i < statusTexts.length; i++) {
                defaultStatusColors[i] = statusTexts[i].getTextColors();
            }
        }
    }
}
