/*
 * Shows one card voucher's header and a paged list of its deduction records, with pull-to-refresh,
 * load-more and a date-range filter. initView first fills the header from the voucher in the
 * starting intent, wires the refresh, load-more, item and date listeners, and asks the presenter
 * for the first page. showCouponDetails then takes each response, rewrites the header from the
 * server's voucher, and either replaces or extends the rows list the adapter shows. pageNum,
 * pageSize, startTime and endTime are the values each request is built from, and isLoadMore
 * decides how a response is merged.
 */
package com.obvetor.changshua.merchants.ui.activity.torredor;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.torredor.CopunosNewModel;
import com.obvetor.changshua.merchants.model.torredor.GTorredorDetailsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.util.text.StringUtils;
import app.ui.dialog.CardCouponDialog;
import app.ui.dialog.DatePickerDialog;
import app.merchant.ui.listeners.coupon.CopunosItemClickListener;
import app.merchant.ui.listeners.coupon.CopunosLoadMoreListener;
import app.merchant.ui.listeners.coupon.CopunosDateRangeListener;
import app.merchant.ui.listeners.coupon.CopunosRefreshListener;
import app.ui.adapter.DeductionAdapter;
import app.ui.base.BasePresenter;
import app.torredor.presenter.CouponListPresenter;
import app.merchant.client.common.mvp.view.CouponDetailsView;
import app.ui.helper.LogUtils;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券详情
 */
public class CopunosDetailsActivity extends BaseActivity implements CouponDetailsView {


    @BindView(R.id.title)
    public TitlebarView title;


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;
    @BindView(R.id.calendar)
    public ImageView calendar;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.introduction)
    public TextView introduction;
    @BindView(R.id.monery)
    public TextView monery;
    @BindView(R.id.allMonery)
    public TextView allMonery;
    @BindView(R.id.source)
    public TextView source;
    @BindView(R.id.monerSyymbol)
    public TextView monerSyymbol;
    @BindView(R.id.headView)
    public LinearLayout headView;

    /**
     * rows is handed to the adapter in initView. Here it is only cleared and appended to, each
     * time followed by notifyDataSetChanged.
     */
    public DeductionAdapter adapter;
    public String cardVoucherId;
    public int cardStatus;
    /**
     * pageNum starts at 1 and pageSize at 10. With cardStatus, cardVoucherId and the optional
     * startTime and endTime they make up each loadCoupons request. Both times start null, so the
     * first request carries no date range.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public CopunosNewModel.item cardVoucherItem;
    public boolean isLoadMore;
    public CardCouponDialog loadingDialog3;
    public List<GTorredorDetailsModel.ListDTO.RowsDTO> rows = new ArrayList<>();
    public DatePickerDialog dialog;
    public String startTime;
    public String endTime;
    /**
     * Stays true only until the first response is handled, and decides whether an empty result
     * hides the calendar button.
     */
    public boolean isFirstLoad = true;


    /**
     * initView casts presenter to CouponListPresenter, so that cast holds only while this method
     * returns that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new CouponListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_copunos_details;
    }


    @Override
    public void showCouponDetails(GTorredorDetailsModel deductionModels) {
        // Both indicators are stopped on each response, so neither keeps spinning, whichever
        // gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int size = deductionModels.getList().getRows().size();
        // An empty page that is not a load-more shows the no-data view. The calendar is hidden
        // only when this happens on the very first load. Example: the first load returns 0 rows,
        // so the calendar goes GONE and isFirstLoad turns false. A later refresh returning 0 rows
        // leaves the calendar as it was, while one returning rows shows it again. An empty
        // load-more page falls to the else branch and keeps the list visible.
        if ((size == 0) && !isLoadMore) {
            noDataLin.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            if (isFirstLoad) {
                isFirstLoad = false;
                calendar.setVisibility(View.GONE);
            }
        } else {
            if (isFirstLoad) {
                isFirstLoad = false;
            }
            calendar.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.VISIBLE);
            noDataLin.setVisibility(View.GONE);
        }
        // A first load or refresh replaces the list, while a load-more appends the new page after
        // the rows already held.
        if (!isLoadMore) {
            rows.clear();
        }
        rows.addAll(deductionModels.getList().getRows());
        adapter.notifyDataSetChanged();
        GTorredorDetailsModel.CardVoucherDTO cardVoucher = deductionModels.getCardVoucher();
        // The header is rewritten only when the response carries a voucher; otherwise the values
        // set from the intent in initView stay.
        if (cardVoucher != null) {
            // Status 1 draws the name and amount in the coupon colour with bold figures, and any
            // other status uses the plain primary and hint colours. postInvalidate requests a
            // redraw after the typeface changes.
            if (cardVoucher.getCardStatus() != 1) {
                StringUtils.applyActivityTextColor(this, R.color.text_primary, monerSyymbol);
                StringUtils.applyActivityTextColor(this, R.color.text_primary, monery);
                StringUtils.applyActivityTextColor(this, R.color.text_primary, name);
                StringUtils.applyActivityTextColor(this, R.color.text_primary, allMonery);
                allMonery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                StringUtils.applyActivityTextColor(this, R.color.text_hint, source);
                allMonery.postInvalidate();
            } else {
                StringUtils.applyActivityTextColor(this, R.color.coupon_text, name);
                StringUtils.applyActivityTextColor(this, R.color.coupon_text, monerSyymbol);
                monerSyymbol.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                StringUtils.applyActivityTextColor(this, R.color.coupon_text, monery);
                monery.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                StringUtils.applyActivityTextColor(this, R.color.text_secondary, allMonery);
                allMonery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                StringUtils.applyActivityTextColor(this, R.color.coupon_source_text, source);
                allMonery.postInvalidate();
                monerSyymbol.postInvalidate();
                monery.postInvalidate();

            }
            title.setTitle(StringUtils.createBuilder("E享卡")
                    .append(cardVoucher.getCardVoucherNo()).toString());

            // The background is chosen by status: 1 is usable, 2 is used, and any other code is
            // shown as expired.
            int resId;
            if (cardVoucher.getCardStatus() == 1) {
                resId = R.mipmap.coupon_bg_usable;
            } else if (cardVoucher.getCardStatus() == 2) {
                resId = R.mipmap.coupon_bg_used;
            } else {
                resId = R.mipmap.coupon_bg_expired;
            }

            headView.setBackgroundResource(resId);
            name.setText(cardVoucher.getCardType() == 1 ? "E享卡" : "其他");
            number.setText(StringUtils.createBuilder("NO.")
                    .append(cardVoucher.getCardVoucherNo()).toString());
            // Hyphens in the expiry text are turned into dots before display.
            time.setText(StringUtils.createBuilder("有效期至  ")
                    .append(cardVoucher.getExpireTime().replaceAll("-", "."))
                    .toString());
            introduction.setText(cardVoucher.getRemarks());

            // Concatenating with an empty string gives the amount's text form.
            monery.setText("" + cardVoucher.getAmount());

            allMonery.setText(StringUtils.createBuilder(" / ")
                    .append(cardVoucher.getOriginalAmount()).toString()
            );
            source.setText(StringUtils.createBuilder("来源：")
                    .append(cardVoucher.getSourceType() == 1 ? "首笔激活" : "积分兑换").toString()
            );
        }

        // Load-more is switched off once rows holds at least the server total. Example: with a
        // total of 23 and pages of 10, rows grows to 10 and then 20, with more still allowed. At
        // 23 the condition 23 <= 23 holds and load-more stops.
        refreshLayout.setNoMoreData(deductionModels.getList().getTotal() <= rows.size());

    }

    @Override
    public void showMessage(String message) {
        // The toast is built on the application context from App, not on this activity.
        ToastUtils2.show(App.context, message);
    }

    @Override
    public void hideLoading() {
        // Closes the dialog that initView opens with showCustomDialog before the first load.
        dismissCustomDialog();
    }

    @Override
    public void initView() {
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Any dialog already open is dismissed before a new one is created, so repeated
                // taps do not stack dialogs.
                if (loadingDialog3 != null) {
                    loadingDialog3.dialog.dismiss();
                }
                loadingDialog3 = new CardCouponDialog(activity, false);
                loadingDialog3.dialog.show();
            }

        });
        Intent intent = getIntent();
        if (intent != null) {

            // The voucher passed in the intent fills the header at once, before the network reply
            // arrives. cardStatus defaults to 1 when that extra is missing.
            cardVoucherItem = (CopunosNewModel.item) intent.getSerializableExtra("data");
            LogUtils.debug("详情 " + JSON.toJSONString(cardVoucherItem));
            cardVoucherId = intent.getStringExtra("cardVoucherId");
            cardStatus = intent.getIntExtra("cardStatus", 1);
            if (cardVoucherItem != null) {
                // Only the non-usable colours are applied here, and they follow the cardStatus
                // extra, while the background below follows the voucher's own status.
                if (cardStatus != 1) {
                    StringUtils.applyActivityTextColor(this, R.color.text_primary, monerSyymbol);
                    StringUtils.applyActivityTextColor(this, R.color.text_primary, monery);
                    StringUtils.applyActivityTextColor(this, R.color.text_primary, name);
                    StringUtils.applyActivityTextColor(this, R.color.text_primary, allMonery);
                    allMonery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    StringUtils.applyActivityTextColor(this, R.color.text_hint, source);
                    allMonery.postInvalidate();
                }
                title.setTitle(StringUtils.createBuilder("E享卡")
                        .append(cardVoucherItem.getCardVoucherNo()).toString());

                int resId;
                if (cardVoucherItem.getCardStatus() == 1) {
                    resId = R.mipmap.coupon_bg_usable;
                } else if (cardVoucherItem.getCardStatus() == 2) {
                    resId = R.mipmap.coupon_bg_used;
                } else {
                    resId = R.mipmap.coupon_bg_expired;
                }

                headView.setBackgroundResource(resId);
                name.setText(cardVoucherItem.getCardType() == 1 ? "E享卡" : "其他");
                number.setText(StringUtils.createBuilder("NO.")
                        .append(cardVoucherItem.getCardVoucherNo()).toString());
                time.setText(StringUtils.createBuilder("有效期至  ")
                        .append(cardVoucherItem.getExpireTime().replaceAll("-", "."))
                        .toString());
                introduction.setText(cardVoucherItem.getRemarks());

                monery.setText("" + cardVoucherItem.getAmount());

                allMonery.setText(StringUtils.createBuilder(" / ")
                        .append(cardVoucherItem.getOriginalAmount()).toString()
                );
                source.setText(StringUtils.createBuilder("来源：")
                        .append(cardVoucherItem.getSourceType() == 1 ? "首笔激活" : "积分兑换").toString()
                );
            }
        }

        // Request parameters and an empty rows list are in place before the loading dialog appears
        // and the first page is requested.
        recycler.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnLoadMoreListener(new CopunosLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new CopunosRefreshListener(this));

        adapter = new DeductionAdapter(this, R.layout.item_deduction, rows);
        adapter.setOnItemClickListener(new CopunosItemClickListener(this));
        recycler.setAdapter(adapter);
        showCustomDialog("正在加载...");
        ((CouponListPresenter) presenter).loadCoupons(cardStatus, cardVoucherId, pageNum, pageSize, startTime, endTime);

    }

    @OnClick({R.id.calendar})
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The picker is seeded with the date part of any current range, that is, the text before
        // its first space. An empty or null bound is passed through unchanged. Any previous picker
        // is dismissed first, so only the newest one stays open.
        dialog = new DatePickerDialog(activity, !TextUtils.isEmpty(startTime) ? startTime.split(" ")[0] : startTime, !TextUtils.isEmpty(endTime) ? endTime.split(" ")[0] : endTime, false, R.style.DialogStyle);
        dialog.onOnclickListener(new CopunosDateRangeListener(this));
        dialog.show();
    }
}
