/*
 * Shows a paged list of consolidated settlement records that can be filtered by a time range and
 * by settle states. The filters are chosen in ConsolidatedRecordListScreeningActivity and come
 * back through onActivityResult. Page state is pageNum, pageSize and loadMore: a response under
 * request code 1 either replaces rows or appends to them, depending on loadMore. The adapter is
 * built over rows itself, so changes made in place show after notifyDataSetChanged.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.SettleRecordModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.listener.ConsolidatedRecordLoadMoreListener;
import app.ui.listener.ConsolidatedRecordRefreshListener;
import app.ui.adapter.SettleRecordAdapter;
import app.torredor.presenter.SettleListPresenter2;
import app.merchant.client.common.mvp.view.CodeErrorView;
import app.ui.helper.IntentBuilder;
import app.util.ToastUtils2;
import app.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ConsolidatedRecordListActivity extends BaseActivity implements CodeErrorView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    /**
     * Pages start at 1; reloadFirstPage always resets to it.
     */
    public int pageNum=1;
    public int pageSize=10;
    public SettleRecordAdapter adapter;
    /**
     * A null bound is passed unchanged both to the presenter and to the screening screen.
     */
    public String startTime = null;
    public String endTime = null;
    /**
     * Handed to the screening screen as an ArrayList and replaced by the list it returns.
     */
    public List<String> settleStates = new ArrayList<>();
    public List<SettleRecordModel.RowsDTO> rows = new ArrayList<>();
    /**
     * false makes the next response replace rows, true makes it append. reloadFirstPage sets it to
     * false.
     */
    public boolean loadMore;
    @Override
    public BasePresenter createPresenter() {
        return new SettleListPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consolidated_record_list;
    }

    /**
     * The first load runs with no time bounds and an empty settle state list.
     */
    @Override
    public void initData() {
        ((SettleListPresenter2)presenter).loadSettleList(pageNum,pageSize,startTime,endTime,settleStates);
    }

    @Override
    public void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setTitle("合并结算记录");
//默认右边记录
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                IntentBuilder intentBuilder = IntentBuilder.from(ConsolidatedRecordListActivity.this);
                intentBuilder.targetClass = ConsolidatedRecordListScreeningActivity.class;
                intentBuilder.getExtras().putString("startTime", startTime);
                intentBuilder.getExtras().putString("endTime", endTime);
                intentBuilder.getExtras().putStringArrayList("settleStates", (ArrayList<String>) settleStates);
                // Results are recognised in onActivityResult by resultCode 101, not by this
                // request code, so the screening screen must return 101.
                intentBuilder.requestCode = 101;
                intentBuilder.start();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);

        refreshLayout.setEnableRefresh(true);
        // The adapter holds the same rows list object, so clearing and adding in showCodeError
        // change what it draws.
        adapter = new SettleRecordAdapter(this, R.layout.item_settle_record, rows);
        recycler.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new ConsolidatedRecordLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new ConsolidatedRecordRefreshListener(this));
    }

//点击筛选回归的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the code is 101, data must not be null; it supplies all three filters at once.
        if (resultCode == 101) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            settleStates = data.getStringArrayListExtra("settleStates");
            // 重新加载数据
            reloadFirstPage();
        }
    }
    /**
     * Used after a filter change: back to page 1 in replace mode, with the current filters.
     */
    public final void reloadFirstPage() {
        loadMore = false;
        pageNum=1;
        ((SettleListPresenter2)presenter).loadSettleList(pageNum,pageSize,startTime,endTime,settleStates);
    }
    @Override
    public void showLoading(String action) {
        showCustomDialog(action);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.show(this,msg);
    }

    @Override
    public void showCodeError(int requestCode,String model) {
        if(1==requestCode){
            SettleRecordModel recordModel = JSON.parseObject(model,SettleRecordModel.class);
            List<SettleRecordModel.RowsDTO> rowsList = recordModel.getRows();
            // On a fresh load the old rows are dropped first. On a load-more page they are kept
            // and the new page is added after them.
            if(!loadMore){
                rows.clear();
            }
            rows.addAll(rowsList);
            // The empty view follows the server total, not the number of rows held.
            noDataLin.setVisibility(recordModel.getTotal()==0?View.VISIBLE:View.GONE);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The argument is false while the total exceeds the rows held; for example, a total of
            // 25 with 20 rows gives false, and with 25 rows gives true.
            refreshLayout.setNoMoreData(recordModel.getTotal() > rows.size() ? false : true);
        }
    }
}
