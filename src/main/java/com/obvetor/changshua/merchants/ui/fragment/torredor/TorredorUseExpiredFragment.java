/*
 * Shows status-3 coupons in a paged list. initView requests page currentPage in pages of 10, and
 * showCoupons either replaces the held rows or, when isLoadingMore is set, appends to them, then
 * refreshes the adapter that reads the same rows list. The empty-state layout appears only for an
 * empty response that is not a load-more.
 */
package com.obvetor.changshua.merchants.ui.fragment.torredor;

import com.obvetor.changshua.merchants.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel2;

import app.ui.adapter.CouponAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.torredor.listener.TorredorUseExpiredLoadMoreListener;
import app.torredor.listener.TorredorUseExpiredItemClickListener;
import app.torredor.listener.TorredorUseExpiredRefreshListener;
import app.torredor.presenter.CouponStatusPresenter;
import app.merchant.client.common.mvp.view.CouponView;

import java.util.ArrayList;
import java.util.List;

public class TorredorUseExpiredFragment extends BaseFragment implements CouponView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public CouponAdapter adapter;
    public boolean isLoadingMore;
    public int currentPage = 1;
    public int pageSize = 10;
    /**
     * Shared with the adapter, so it is changed in place, and the adapter sees each change after
     * notifyDataSetChanged.
     */
    public List<GTorredorModel.RowsDTO> rows = new ArrayList<>();

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_torredor_use_expired;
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
        refreshLayout.setOnLoadMoreListener(new TorredorUseExpiredLoadMoreListener(this));
        this.refreshLayout.setOnRefreshListener(new TorredorUseExpiredRefreshListener(this));
        adapter = new CouponAdapter(getActivity(), R.layout.item_coupon, rows, 3);
        adapter.setOnItemClickListener(new TorredorUseExpiredItemClickListener(this));
        recycler.setAdapter(adapter);
        showLoadingDialog("正在加载...");
        ((CouponStatusPresenter) presenter).loadCouponsByStatus(3, currentPage, pageSize);
    }

    @Override
    public void showCoupons(GTorredorModel response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty page while loading more keeps the list visible, since the earlier rows are
        // still shown.
        if (response.getRows().size() == 0 && !isLoadingMore) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }
        if (!isLoadingMore) rows.clear();
        rows.addAll(response.getRows());
        adapter.notifyDataSetChanged();
        // The flag passed is true once rows holds at least the server total. Example: total 25
        // with pages of 10 gives 10, 20 and then 25 rows, so only the third response passes true.
        refreshLayout.setNoMoreData(response.getTotal() <= rows.size());
    }

    @Override
    public void showCoupons2(GTorredorModel2 response) {

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {

    }
}
