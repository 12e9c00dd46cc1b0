/*
 * Shows status-2 coupons in one list built from two responses. showCoupons turns card rows into
 * items grouped inside a single entry at index 0 of dataList, and showCoupons2 turns coupon rows
 * into entries appended after that group. The first showCoupons call sends one follow-up request
 * and sets isLoadingMore, which showCoupons2 reads and clears. On those first responses, three
 * rows are shown when three or more arrive, and the rest go to extra lists.
 */
package com.obvetor.changshua.merchants.ui.fragment.torredor;

import com.obvetor.changshua.merchants.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.torredor.CopunosNewModel;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel2;
import com.obvetor.changshua.merchants.ui.adapter.TorredorNewlAdapter;

import app.ui.dialog.CouponDialog;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.torredor.presenter.CouponStatusPresenter;
import app.merchant.client.common.mvp.view.CouponView;
import app.util.ToastUtils2;
import app.ui.helper.LogUtils;
import app.torredor.listener.TorredorUseEndRefreshListener;
import app.torredor.listener.TorredorUseEndClickListener;

import java.util.ArrayList;
import java.util.List;

public class TorredorUseEndFragment extends BaseFragment implements CouponView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public TorredorNewlAdapter adapter;

    /**
     * Both page numbers are passed to the presenter unchanged by this class. The full-page checks
     * below compare against the literal 20, which matches pageSize only while it stays 20.
     */
    public int currentPage = 1;
    public int nextPage = 1;
    public int pageSize = 20;
    /**
     * hasMoreData is true while the card group holds an item, and hasMoreRows while dataList holds
     * more than one entry; the empty-state layout appears only when both are false.
     */
    public boolean hasMoreData = true;
    public boolean hasMoreRows = true;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public List<CopunosNewModel> dataList = new ArrayList<>();
    /**
     * firstPageItems is the list shown inside the group at index 0; allItems and allModels receive
     * every converted row, whether shown or not.
     */
    public List<CopunosNewModel.item> firstPageItems = new ArrayList<>();//第一次数据
    public List<CopunosNewModel> allModels = new ArrayList<>();//所有要处理的数据
    public List<CopunosNewModel> extraModels = new ArrayList<>(); // 添加额外数据
    public List<CopunosNewModel.item> extraItems = new ArrayList<>(); // 待显示数据  默认是空
    public List<CopunosNewModel.item> allItems = new ArrayList<>();//每一页的数据

    /**
     * isLoadingMore is set by showCoupons just before the follow-up request and cleared at the end
     * of showCoupons2, so it marks only that follow-up response.
     */
    public boolean isLoadingMore;
    public boolean pendingInitialLoad;//刚进来 true 下一个加载完成后 是否显示更多
    public boolean reachedEnd;
    public boolean allDataLoaded;
    public boolean isFirstLoad;
    /**
     * totalItemCount holds the card-row total and totalCount the coupon-row total; each end check
     * compares against its own.
     */
    public int totalItemCount;// 上限  总数
    public int totalCount;

    public CouponDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_torredor_use_end;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CouponStatusPresenter();
    }

    @Override
    public void initView(View view) {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setOnRefreshListener(new TorredorUseEndRefreshListener(this));

        adapter = new TorredorNewlAdapter(getActivity(), dataList);
        adapter.setOnItemClickListener(new TorredorUseEndClickListener(this));
        recycler.setAdapter(adapter);

        showLoadingDialog("正在加载...");
        // Within this class both flags become true only here, so the three-row split and the
        // follow-up request happen once per view setup.
        pendingInitialLoad = true; //刚进来 true 下一个加载完成后 是否显示更多
        isFirstLoad = true;
        ((CouponStatusPresenter) presenter).loadCouponsByStatus(2, currentPage, pageSize);
    }

    @Override
    public void showCoupons2(GTorredorModel2 response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (response == null) return;
        boolean isLastPage;
        totalCount = response.getTotal();//第一次加载后获得 返回总数
        // True for a full follow-up page of 20 rows; since 20 is at least 3, that case gets the
        // same split as the next branch.
        if (isLoadingMore) {
            isLastPage = response.getRows().size() == 20;
        } else {
            isLastPage = false;
        }
        for (int i = 0; i < response.getRows().size(); i++) {
            GTorredorModel2.RowsDTO item = response.getRows().get(i);
            CopunosNewModel item1 = new CopunosNewModel();
            item1.setViewType(1);
            item1.setCardStatus(1);
            item1.setDeductionThreshold(item.getDeductionThreshold()); //满多少用
            item1.setApplyType(item.getApplyType());
            item1.setTypeOfDeduction(item.getDeductionType());
            item1.setExpireTime(item.getExpirationPeriod());
            item1.setCreateTime(item.getEffectiveDate()); //开始时间
            item1.setAmount(item.getAmount());
            item1.setCardName(item.getCouponName());
            item1.setCardId(item.getCouponId());
            item1.setStatus(item.getStatus());
            item1.setTotal(totalCount);
            allModels.add(item1);
            // Example: 20 follow-up rows put rows 0 to 2 in dataList and 17 in extraModels, while
            // 2 rows are all shown, as is every row when isLoadingMore is false.
            if (isLoadingMore && isLastPage) {
                if (i <= 2) dataList.add(item1);//显示
                else extraModels.add(item1); // 否则下次的
            } else if (isLoadingMore && response.getRows().size() >= 3) {
                if (i <= 2) dataList.add(item1);//显示
                else extraModels.add(item1); // 否则下次的
            } else {
                dataList.add(item1);
            }
        }
        isLoadingMore = false;
        hasMoreRows = dataList.size() - 1 == 0 ? false : true;
        markEndOfModels();
        adapter.notifyDataSetChanged();
        if (!hasMoreRows && !hasMoreData) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }
    }

    /**
     * The -1 discounts the card group at index 0. Example: totalCount 2 with dataList [group, a,
     * b] gives 2 == 2 and flags b; totalCount 0 with only the group present flags the group
     * itself.
     */
    public final void markEndOfModels() {
        if (totalCount == dataList.size() - 1) {
            allDataLoaded = true;
            dataList.get(dataList.size() - 1).setNodata(true);
        }
    }

    @Override
    public void showCoupons(GTorredorModel response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (response == null) {
            ToastUtils.s(getActivity(), "发生意外错误，请退出重新进入该界面！");
            return;
        }
        // isLastPage can be true only on the first response; either way, a first response of three
        // or more rows shows rows 0 to 2 and holds the rest in extraItems.
        boolean isLastPage = false;
        totalItemCount = response.getTotal();//第一次加载后获得 返回总数
        if (isFirstLoad) {
            isLastPage = response.getRows().size() == 20;
        }
        for (int i = 0; i < response.getRows().size(); i++) {
            GTorredorModel.RowsDTO item = response.getRows().get(i);
            CopunosNewModel.item item1 = new CopunosNewModel.item();
            item1.setViewType(0);
            item1.setId(item.getId());
            item1.setCardType(item.getCardType());
            item1.setCardStatus(item.getCardStatus());
            item1.setCardVoucherNo(item.getCardVoucherNo());
            item1.setExpireTime(item.getExpireTime());
            item1.setRemarks(item.getRemarks());
            item1.setOriginalAmount(item.getOriginalAmount());
            item1.setAmount(item.getAmount());
            item1.setSourceType(item.getSourceType());
            item1.setTotal(totalItemCount);
            allItems.add(item1);
            if (isFirstLoad && isLastPage) {
                if (i <= 2)
                    firstPageItems.add(item1);//显示
                else
                    extraItems.add(item1); // 否则下次的
            } else if (isFirstLoad && response.getRows().size() >= 3) {
                if (i <= 2)
                    firstPageItems.add(item1);//显示
                else
                    extraItems.add(item1); // 否则下次的
            } else {
                // Later responses append every row; firstPageItems is not cleared in this class,
                // so the group keeps growing.
                firstPageItems.add(item1);
            }
        }

        LogUtils.debug("card显示多少" + firstPageItems.size() + "  x下次显示多少 " + extraItems.size());
        // The group is rebuilt on each call and either added or set at index 0, so the coupon
        // entries after it keep their places.
        CopunosNewModel item1 = new CopunosNewModel();
        item1.setItems(firstPageItems);
        item1.setViewType(0);
        item1.setSourceType(1);
        if (dataList.size() == 0) {
            dataList.add(item1);
        } else {
            dataList.set(0, item1);
        }
        isFirstLoad = false;
        LogUtils.debug("数据card " + response.getTotal() + "  " + dataList.get(0).getItems().size());
        hasMoreData = dataList.get(0).getItems().size() != 0;
        markEndOfItems();
        adapter.notifyDataSetChanged(); //显示出card
        // Cleared before the request so the follow-up is sent only once; isLoadingMore makes the
        // next showCoupons2 apply the three-row split.
        if (pendingInitialLoad) { //刚进来
            pendingInitialLoad = false;
            isLoadingMore = true;
            ((CouponStatusPresenter) presenter).loadCouponsByStatusType(2, nextPage, pageSize);
        }
    }

    /**
     * Flags the group's last item only when every card row is shown and there are more than three:
     * total 5 with 5 shown flags the fifth, and total 3 with 3 shown flags nothing.
     */
    public final void markEndOfItems() {
        if (totalItemCount == dataList.get(0).getItems().size() && dataList.get(0).getItems().size() > 3) {
            reachedEnd = true;
            if (dataList.get(0).getItems().size() == 0) return;
            dataList.get(0).getItems().get(dataList.get(0).getItems().size() - 1).setNoData(true);
        }
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.show(App.context, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
