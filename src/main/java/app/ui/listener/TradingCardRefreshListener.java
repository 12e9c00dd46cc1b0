/*
 * Loads the next page of records for TradingCardpageActivity when the list's load-more event
 * fires.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.TradingCardpageActivity;

import app.torredor.presenter.RecordListPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class TradingCardRefreshListener implements OnLoadMoreListener {
    public final TradingCardpageActivity activity;

    public TradingCardRefreshListener(TradingCardpageActivity tradingCardpageActivity) {
        this.activity = tradingCardpageActivity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        TradingCardpageActivity tradingCardpageActivity = this.activity;
        // The activity is marked as loading more before the page request is made.
        tradingCardpageActivity.isLoadMore = true;
        // pageNum is advanced on the activity itself before the call. Example: from page 1 with
        // pageSize 20, page 2 is requested with size 20.
        int pageNum = ++tradingCardpageActivity.pageNum;
        ((RecordListPresenter) tradingCardpageActivity.presenter).loadRecordPage(pageNum, tradingCardpageActivity.pageSize);
    }
}
