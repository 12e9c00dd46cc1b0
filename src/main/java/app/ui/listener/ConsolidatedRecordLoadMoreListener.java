/*
 * Loads the next page of settlement records when the list is pulled up, with the same page size,
 * time range and settleStates filter.
 */
package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedRecordListActivity;

import app.torredor.presenter.SettleListPresenter2;

public final class ConsolidatedRecordLoadMoreListener implements OnLoadMoreListener {
    public final ConsolidatedRecordListActivity activity;

    public ConsolidatedRecordLoadMoreListener(ConsolidatedRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        activity.loadMore = true;
        // pageNum is advanced on the activity before the call, so after page 1 the request asks
        // for page 2 and the activity keeps 2.
        int page = ++activity.pageNum;
        ((SettleListPresenter2) activity.presenter).loadSettleList(page, activity.pageSize, activity.startTime, activity.endTime,
                activity.settleStates);
    }
}
