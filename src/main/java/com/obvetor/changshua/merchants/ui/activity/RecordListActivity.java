/*
 * Lists transaction details for the record id passed in the launching Intent, one page at a time.
 * initData asks SettleListPresenter for page pageNum of size pageSize. The outcome comes back
 * through showCodeError as a code and a raw JSON string, which is parsed with fastjson into
 * RecordListModel. Pull-to-refresh and load-more are handled by separate listener classes that
 * receive this activity and so can reach its public paging fields. The shared records list backs
 * the adapter, and isLoadMore decides whether a page replaces or extends it.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.obvetor.changshua.merchants.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.RecordListModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.torredor.presenter.SettleListPresenter;
import app.ui.adapter.EarningRecordAdapter;
import app.ui.listener.RecordListRefreshListener;
import app.ui.listener.RecordRefreshListener;
import com.alibaba.fastjson.JSON;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CodeErrorView;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends BaseActivity implements CodeErrorView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;
    /**
     * Paging starts at page 1 with 10 rows per request.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * showCodeError only clears and appends this list in place, so the object handed to the
     * adapter in initView remains the one being filled.
     */
    public List<RecordListModel.RowsDTO> records = new ArrayList<>();
    public EarningRecordAdapter adapter;
    /**
     * When false, an arriving page replaces the list; when true, it is appended.
     */
    public boolean isLoadMore;
    public String recordId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SettleListPresenter();
    }

    @Override
    public void initView() {
        // Read once when the screen is set up; it is null if the Intent carries no "id" extra.
        recordId = getIntent().getStringExtra("id");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setTitle("交易明细");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecordListActivity.this);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout.setEnableRefresh(true);
        // The adapter is built over the same records list that showCodeError later fills.
        adapter = new EarningRecordAdapter(this, R.layout.item_earning_record, records);
        recycler.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new RecordListRefreshListener(this));
        refreshLayout.setOnRefreshListener(new RecordRefreshListener(this));
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void initData() {
       ((SettleListPresenter)presenter).loadSettleList(recordId,pageNum,pageSize);
    }

    @Override
    public void showCodeError(int code, String json) {
        // Only code 1 is parsed; any other code leaves the list and the refresh state untouched.
        if (code == 1) {
            RecordListModel recordListModel = JSON.parseObject(json, RecordListModel.class);
            List<RecordListModel.RowsDTO> rows = recordListModel.getRows();
            if (!isLoadMore) {
                records.clear();
            }
            records.addAll(rows);
            // The empty view follows the server's total rather than the rows on hand, so it shows
            // only when the server reports zero records.
            noDataLin.setVisibility(recordListModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The "no more data" state is set once the rows held reach the reported total. For
            // example, with a total of 23, pages of 10 and 10 leave 20 < 23, so loading continues;
            // the third page of 3 brings the count to 23, and load-more stops.
            refreshLayout.setNoMoreData(recordListModel.getTotal() > records.size() ? false : true);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

}
