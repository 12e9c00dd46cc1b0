/*
 * Shows a merchant's coupons in one list: an entry of card items from a first request, followed by
 * one entry per coupon from a second request. initView issues the first request through the
 * presenter, and its answer arrives in showCoupons. showCoupons rebuilds entry 0 and only then,
 * while pendingLoadMore is set, issues the second request. That answer arrives in showCoupons2 and
 * is appended after entry 0. The refreshing and loadingMore flags tell each callback whether it is
 * answering that first pair of requests, which decides whether rows are split into shown and
 * held-back lists.
 */
package com.obvetor.changshua.merchants.ui.fragment.torredor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.torredor.CopunosNewModel;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel2;
import com.obvetor.changshua.merchants.ui.adapter.TorredorNewlAdapter;

import app.ui.dialog.CouponDialog;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.torredor.listener.TorredorUseClickListener;
import app.torredor.listener.TorredorUseRefreshListener;
import app.torredor.presenter.CouponStatusPresenter;
import app.merchant.client.common.mvp.view.CouponView;
import app.ui.helper.LogUtils;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TorredorUseFragment
        extends BaseFragment
        implements CouponView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;

    public TorredorNewlAdapter adapter;
    public CouponDialog dialog;

    /**
     * Page numbers start at 1; firstPage is sent with the card request and pageNum with the coupon
     * request, each asking for pageSize rows.
     */
    public int firstPage = 1;
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * totalCount is the card total set by showCoupons and total the coupon total set by
     * showCoupons2; each is compared with what dataList holds to decide whether the end was
     * reached.
     */
    public int totalCount;
    public int total;
    /**
     * True while entry 0 holds at least one card; with hasMore it decides whether the empty view
     * is shown.
     */
    public boolean hasItems = true;

    public boolean hasMore = true;
    /**
     * loadingMore and refreshing say which response is expected, and pendingLoadMore lets the card
     * response start the coupon request once.
     */
    public boolean loadingMore;
    public boolean refreshing;
    public boolean pendingLoadMore;
    /**
     * allLoaded and noDataShown record that the last coupon or the last card was flagged as the
     * end of the list.
     */
    public boolean allLoaded;
    public boolean noDataShown;

    /**
     * Entry 0 is the card entry built by showCoupons; every later entry is one coupon from
     * showCoupons2.
     */
    public List<CopunosNewModel> dataList = new ArrayList<>();
    /**
     * firstItems is the list handed to entry 0, so adding to it changes what that entry shows.
     */
    public List<CopunosNewModel.item> firstItems = new ArrayList<>();
    public List<CopunosNewModel> allModels = new ArrayList<>();

    // Models held back beyond the first three while more rows are expected
    public List<CopunosNewModel> extraModels = new ArrayList<>();

    /**
     * moreItems collects cards past the third on the first load, and allItems keeps every card
     * built, whether shown or not.
     */
    public List<CopunosNewModel.item> moreItems = new ArrayList<>();
    public List<CopunosNewModel.item> allItems = new ArrayList<>();

    // Lifecycle
    @Override

    public int getLayoutId() {
        return R.layout.layout_torredor_untapped;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CouponStatusPresenter();
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroy; without it EventMessage is never called.
        EventBus.getDefault().register(this);
        // The dialog stays up until the presenter calls hideLoading.
        showLoadingDialog("正在加载...");

        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is offered; pulling up fetches nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new TorredorUseRefreshListener(this));

        // The adapter reads dataList itself, so the callbacks change that list in place and then
        // notify.
        adapter = new TorredorNewlAdapter(getActivity(), dataList);
        adapter.setOnItemClickListener(new TorredorUseClickListener(this));


        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);

        // Both flags are set before the first request so showCoupons splits its rows and then
        // chains the coupon request.
        pendingLoadMore = true;
        refreshing = true;
        ((CouponStatusPresenter) presenter).loadCouponsByStatus(
                1,
                firstPage,
                pageSize
        );
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Balances the register in initView so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Any other string posted on the bus is ignored; autoRefresh runs the refresh listener set
        // in initView.
        if (msg.equals("reflashTorredor")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showCoupons(GTorredorModel data) {
        // Both animations are stopped before the null check so a failed response does not leave
        // the control spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data == null) {
            ToastUtils.s(getActivity(), "发生意外错误，请退出重新进入该界面！");
            return;
        }
        totalCount = data.getTotal();
        // True only on the first load when a full page of 20 rows came back; the 20 is written
        // here rather than read from pageSize.
        boolean isRequesMore = refreshing && data.getRows().size() == 20 ? true : false;

        for (int i = 0; i < data.getRows().size(); i++) {
            GTorredorModel.RowsDTO rowsDto = data.getRows().get(i);
            CopunosNewModel.item items = new CopunosNewModel.item();
            items.setViewType(0);
            items.setId(rowsDto.getId());
            items.setCardType(rowsDto.getCardType());
            items.setCardStatus(rowsDto.getCardStatus());
            items.setCardVoucherNo(rowsDto.getCardVoucherNo());
            items.setExpireTime(rowsDto.getExpireTime());
            items.setRemarks(rowsDto.getRemarks());
            items.setOriginalAmount(rowsDto.getOriginalAmount());
            items.setAmount(rowsDto.getAmount());

            items.setSourceType(rowsDto.getSourceType());
            items.setTotal(totalCount);
            allItems.add(items);

            // On the first load only the first three cards are shown, the rest wait
            if (refreshing && isRequesMore) {
                if (i<=2)
                firstItems.add(items);
                else
                    moreItems.add(items);
            } else if (refreshing && !isRequesMore &&data.getRows().size()>=3) {
                if (i<=2)
                firstItems.add(items);
                else
                    moreItems.add(items);
            }else{
                // Loads outside the first one, and first loads of fewer than three rows, show
                // every card.
                firstItems.add(items);
            }
        }
        LogUtils.debug("card显示多少" + firstItems.size() + "  x下次显示多少 " + moreItems.size());
        // A new entry model is built each time, around the same firstItems list.
        CopunosNewModel modules = new CopunosNewModel();
        modules.setItems(firstItems);
        modules.setViewType(0);
        modules.setSourceType(1);
        // 数据添加
        if (dataList.size() == 0) {
            dataList.add(modules);
        } else {
            // Replacing instead of inserting keeps the coupon entries after index 0 where they
            // are.
            dataList.set(0, modules);
        }
        // Cleared so the three-card split only happens while refreshing is set again.
        refreshing = false;
        LogUtils.debug("数据card " + totalCount + "  " + dataList.get(0).getItems().size());

        LogUtils.debug("dataList="+ JSON.toJSONString(dataList));
        // Read later by showCoupons2 when choosing whether to show the empty view.
        hasItems = dataList.get(0).getItems().size() != 0;
        updateNoDataState();
        adapter.notifyDataSetChanged();
        // Runs once after initView, so the coupon request never starts before entry 0 exists,
        // which showCoupons2 and markNoMoreData rely on.
        if (pendingLoadMore) {
            pendingLoadMore = false;
            loadingMore = true;
            ((CouponStatusPresenter) presenter).loadCouponsByStatusType(
                    1,
                    pageNum,
                    pageSize
            );
        }
    }

    @Override
    public void showCoupons2(GTorredorModel2 data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data == null) {
            // Unlike showCoupons, a null response is dropped without a message.
            return;
        }
        total = data.getTotal();
        boolean isRequesMore = loadingMore && data.getRows().size() == 20 ? true : false;
        for (int i = 0; i < data.getRows().size(); i++) {
            GTorredorModel2.RowsDTO rowsDto = data.getRows().get(i);
            CopunosNewModel modules = new CopunosNewModel();
            modules.setViewType(1);
            modules.setCardStatus(1);

            modules.setDeductionThreshold(rowsDto.getDeductionThreshold());
            modules.setApplyType(rowsDto.getApplyType());
            modules.setTypeOfDeduction(rowsDto.getDeductionType());
            modules.setExpireTime(rowsDto.getExpirationPeriod());
            modules.setCreateTime(rowsDto.getEffectiveDate());
            modules.setAmount(rowsDto.getAmount());
            modules.setCardName(rowsDto.getCouponName());
            modules.setCardId(rowsDto.getCouponId());
            modules.setStatus(rowsDto.getStatus());
            modules.setTotal(total);
            allModels.add(modules);
            // Same split as showCoupons: while loadingMore, a page of 3 or more rows adds its
            // first three coupons to dataList and keeps the rest in extraModels.
            if (loadingMore && isRequesMore) {
                if (i<=2)
                dataList.add(modules);
                else
                    extraModels.add(modules);
            } else if (loadingMore &&!isRequesMore && data.getRows().size() >= 3) {
                if (i<=2)
                dataList.add(modules);
                else
                    extraModels.add(modules);
            }else{
                dataList.add(modules);
            }
        }
        loadingMore = false;

        // Counts coupon entries only, because entry 0 holds the cards; e.g. a dataList of size 1
        // gives false.
        hasMore = dataList.size() - 1 != 0;
        markNoMoreData();

        // 页面更新
        adapter.notifyDataSetChanged();
        // The empty view shows only when there are neither coupons nor cards.
        if (!hasMore && !hasItems) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }
    }

    /* ================= 工具方法 ================= */

    public final void updateNoDataState() {

        // Acts only when every card in the total is in entry 0 and there are more than three; e.g.
        // 5 of 5 flags the last card, while 3 of 3 is left alone.
        if ( totalCount!=dataList.get(0).getItems().size()) {
            return;
        } else {
            if (dataList.get(0).getItems().size()>3){
            noDataShown = true;

            if (dataList.get(0).getItems().size() == 0)return;

            LogUtils.debug("没有数据了");
            dataList.get(0).getItems().get(dataList.get(0).getItems().size() - 1).setNoData(true);

        }}
    }
    public final void markNoMoreData() {
        // Compares the coupon total with the entries after index 0; e.g. total 4 and size 5 flags
        // the fifth entry, and total 0 with size 1 flags the card entry itself.
        if (total == this.dataList.size() - 1) {
            allLoaded = true;
            dataList.get(dataList.size() - 1).setNodata(true);
        }
    }

    // View callbacks / listeners
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils2.show(App.context, msg);
    }
}
