/*
 * Shows a paged list of past unfreeze records. initView wires the refresh and load-more listeners,
 * creates the adapter over rows, and requests page pageNum with pageSize. showUnfreezeList either
 * replaces or extends rows, depending on isLoadMore, then updates the empty view and the
 * no-more-data flag from the server total. On destroy it posts "reflashFreeze", which makes
 * UnFreezeActivity reload.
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
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.wallet.listener.UnFreezeHistoryLoadMoreListener;
import app.wallet.listener.UnFreezeHistoryRefreshListener;
import app.ui.adapter.UnFreezeListAdapter;
import app.merchant.client.common.mvp.presenter.wallet.UnfreezeListPresenter;
import app.merchant.client.common.mvp.view.UnfreezeListView;
import app.ui.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UnFreezeHistoryActivity extends BaseActivity implements UnfreezeListView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public int pageNum = 1;//页码加载数(默认显示第一页)
    public int pageSize = 10;//每页加载个数
    /**
     * This is the list handed to the adapter in initView. The shown code only mutates it in place
     * and never reassigns it.
     */
    public List<GUnFreezeListModel.RowsDTO> rows = new ArrayList<>();
    public UnFreezeListAdapter adapter;
    /**
     * Read by showUnfreezeList. The shown code never sets it, so it starts false and the first
     * response replaces rows.
     */
    public boolean isLoadMore;


    @Override
    public int getLayoutId() {
        return R.layout.activity_unfreeze_history;
    }

    @Override
    public BasePresenter createPresenter() {
        return new UnfreezeListPresenter();
    }

    @Override
    public void showUnfreezeList(GUnFreezeListModel bean) {
        if (!isLoadMore) {
            rows.clear();
        }
        rows.addAll(bean.getRows());
        // The empty view follows the server's total, not the size of rows.
        noDataLin.setVisibility(bean.getTotal()==0?View.VISIBLE:View.GONE);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();//关闭刷新和加载
        refreshLayout.finishLoadMore();
        // For example, with a total of 23 and pages of 10, rows reaches 20 after two pages, so
        // more can load. After the third page rows holds 23 and loading stops.
        refreshLayout.setNoMoreData(bean.getTotal() <= rows.size());
    }

    @Override
    public void hideLoading() {
        // Also finishes refresh and load-more, so both indicators stop even when no list arrives.
        dismissCustomDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String title) {
        showCustomDialog(title);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.s(activity, errorMsg);
    }

    @Override
    public void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.setOnLoadMoreListener(new UnFreezeHistoryLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new UnFreezeHistoryRefreshListener(this));
        adapter = new UnFreezeListAdapter(activity, R.layout.item_unfreeze, rows);
        recycler.setAdapter(adapter);
        ((UnfreezeListPresenter) presenter).loadUnfreezeList(pageNum, pageSize, true);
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This activity never registers on EventBus and only posts. UnFreezeActivity.EventMessage
        // reloads on this string.
        EventBus.getDefault().post("reflashFreeze");//发送事件
    }
}
