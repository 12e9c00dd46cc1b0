/*
 * Load-more listener for RecordListActivity's refresh layout. Each pull-up flags the activity as
 * loading more and asks the SettleListPresenter for the next page of the settle list for
 * activity.recordId.
 */
package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.obvetor.changshua.merchants.ui.activity.RecordListActivity;
import app.torredor.presenter.SettleListPresenter;

/**
 * 记录列表页（RecordListActivity）的上拉加载回调：
 *   标记为加载更多 → 递增 pageNum → 调用 loadSettleList 拉取下一页。
 */
public final class RecordListRefreshListener implements OnLoadMoreListener {
    private final RecordListActivity activity;

    public RecordListRefreshListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout model) {
        // The flag is set before the call, so it is already true when the request starts. pageNum
        // is pre-incremented: with pageNum 1 the request asks for page 2 and the activity keeps 2.
        activity.isLoadMore = true;
        ((SettleListPresenter) activity.presenter).loadSettleList(activity.recordId, ++activity.pageNum, activity.pageSize);
    }

}
