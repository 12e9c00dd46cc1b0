/*
 * Handles pull-up load-more on the wallet details list. It marks the activity as loading more,
 * bumps its page number and asks WalletPresenter for that page.
 */
package app.wallet.listener;

import app.merchant.client.common.mvp.presenter.wallet.WalletPresenter;

import com.obvetor.changshua.merchants.ui.activity.wallet.WalletActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class WalletLoadMoreListener implements OnLoadMoreListener {

    public final WalletActivity activity;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // loadingMore and pageNum are shared with WalletRefreshListener, which resets them to
        // false and 1.
        activity.loadingMore = true;
        // 累进页码
        activity.pageNum++;
        // 上拉加载更多，异步加载请求
        ((WalletPresenter) activity.presenter).loadWalletDetails(activity.pageNum, activity.pageSize, false);
    }

    public WalletLoadMoreListener(WalletActivity activity) {
        this.activity = activity;
    }
}
