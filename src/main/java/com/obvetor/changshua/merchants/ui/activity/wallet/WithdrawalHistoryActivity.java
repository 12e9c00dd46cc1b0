/*
 * Shows a paged list of withdrawal records in a RecyclerView inside a SmartRefreshLayout. initView
 * wires the title bar's back action, and initRecycler registers load-more, refresh and item-click
 * listeners that each receive this activity, then asks the WithdrawalPresenter for the first page.
 * The presenter answers through the WithdrawalView callbacks: showWithdrawal replaces or appends
 * rows in dataList, which the adapter shares, and showError shows the message as a toast.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.wallet.listener.WithdrawalHistoryItemClickListener;
import app.wallet.listener.WithdrawalHistoryLoadMoreListener;
import app.wallet.listener.WithdrawalHistoryRefreshListener;
import app.ui.adapter.WithdrawalAdapter;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.presenter.wallet.WithdrawalPresenter;
import app.merchant.client.common.mvp.view.WithdrawalView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalHistoryActivity extends BaseActivity implements WithdrawalView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;

    //分页
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * When false, the next showWithdrawal call clears dataList before adding rows, so a result
     * replaces the list; when true, the rows are appended after the ones already shown.
     */
    public boolean isLoadMore;

    public WithdrawalAdapter adapter;
    /**
     * This same list object is handed to WithdrawalAdapter, and showWithdrawal changes it in place
     * rather than replacing it, so the adapter sees the new rows once notifyDataSetChanged is
     * called.
     */
    public List<GWithDrawalModel.RowsDTO> dataList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_history;
    }

    @Override
    public void initView() {
        initRecycler();
        // Only the left button is handled, and it closes the screen; the right button does
        // nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }


    private void initRecycler(){
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.setOnLoadMoreListener(new WithdrawalHistoryLoadMoreListener(this));
        // the refresh listener is assigned to the layout's field directly
        refreshLayout.setOnRefreshListener(new WithdrawalHistoryRefreshListener(this));
        adapter =new WithdrawalAdapter(activity, R.layout.item_withdrawal, dataList);
        adapter.setOnItemClickListener(new WithdrawalHistoryItemClickListener(this));
        recycler.setAdapter(adapter);
        // The empty placeholder stays visible until the first result arrives and showWithdrawal
        // sets it from the total. The cast on the next line relies on createPresenter returning a
        // WithdrawalPresenter.
        noDataLin.setVisibility(View.VISIBLE);
        ((WithdrawalPresenter) presenter).loadWithdrawals(pageNum, pageSize, true);

    }


    @Override
    public BasePresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public void showLoading(String msg) {
        showCustomDialog(msg);
    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by showLoading; the same two refresh layout calls are made
        // again at the end of showWithdrawal.
        dismissCustomDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String message) {
        ToastUtils.s(activity, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showWithdrawal(GWithDrawalModel data) {
        if (!isLoadMore) {
            dataList.clear();
        }
        dataList.addAll(data.getRows());
        // The placeholder follows the server total, not the list size: a total of 0 shows it, and
        // any other total hides it even if this page brought no rows.
        noDataLin.setVisibility(data.getTotal() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        // The argument below is computed after the new rows are added: with a total of 25 and
        // pages of 10, it is false at 10 and 20 rows and becomes true at 25.
        refreshLayout.finishLoadMore();
        // no more data once every row has been loaded
        refreshLayout.setNoMoreData(!(data.getTotal() > dataList.size()));
    }
}
