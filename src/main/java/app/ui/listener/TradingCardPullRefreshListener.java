/*
 * Reloads the trading card record list from its first page on pull-to-refresh, through the record
 * list presenter and using the activity's page size.
 */
package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.torredor.presenter.RecordListPresenter;
import com.obvetor.changshua.merchants.ui.activity.TradingCardpageActivity;

public final class TradingCardPullRefreshListener implements OnRefreshListener {
    public final TradingCardpageActivity activity;

    public TradingCardPullRefreshListener(TradingCardpageActivity activity) {
        this.activity = activity; // 构造函数初始化 activity
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) { // 下拉刷新回调
        // Clearing the load-more flag and resetting pageNum keeps later paging in step with the
        // fresh first page.
        activity.isLoadMore = false; // 设置加载更多标志为 false
        activity.pageNum = 1; // 设置页码为 1
        ((RecordListPresenter) activity.presenter).loadRecordPage(1, activity.pageSize); // 调用加载记录列表方法
    }
}
