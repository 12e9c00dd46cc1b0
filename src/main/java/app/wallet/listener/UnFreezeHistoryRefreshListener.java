/*
 * Handles pull-down refresh on the unfreeze history list. It clears the load-more flag, goes back
 * to page 1 and requests that page from UnfreezeListPresenter.
 */
package app.wallet.listener;

import app.merchant.client.common.mvp.presenter.wallet.UnfreezeListPresenter;

import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeHistoryActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class UnFreezeHistoryRefreshListener implements OnRefreshListener {

    public final UnFreezeHistoryActivity activity;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Shares isLoadMore and pageNum with UnFreezeHistoryLoadMoreListener, so after a refresh
        // the next load-more asks for page 2 again.
        activity.isLoadMore = false;
        // 重置页码
        activity.pageNum = 1;
        // 下拉刷新，异步加载请求
        ((UnfreezeListPresenter) activity.presenter).loadUnfreezeList(activity.pageNum, activity.pageSize, false);
    }

    public UnFreezeHistoryRefreshListener(UnFreezeHistoryActivity activity) {
        this.activity = activity;
    }
}
