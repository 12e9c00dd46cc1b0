/*
 * Handles pull-up load-more on the unfreeze history list. It flags the activity as loading more,
 * advances its page number and asks UnfreezeListPresenter for that page.
 */
package app.wallet.listener;

import app.merchant.client.common.mvp.presenter.wallet.UnfreezeListPresenter;

import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeHistoryActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class UnFreezeHistoryLoadMoreListener implements OnLoadMoreListener {

    public final UnFreezeHistoryActivity activity;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The flag and page number live on the activity and are shared with
        // UnFreezeHistoryRefreshListener, which resets them. Starting from page 1, this requests
        // page 2.
        activity.isLoadMore = true;
        // 累进页码
        activity.pageNum++;
        // 上拉加载更多，异步加载请求
        ((UnfreezeListPresenter) activity.presenter).loadUnfreezeList(activity.pageNum, activity.pageSize, false);
    }

    public UnFreezeHistoryLoadMoreListener(UnFreezeHistoryActivity activity) {
        this.activity = activity;
    }
}
