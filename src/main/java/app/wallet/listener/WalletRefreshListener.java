/*
 * Handles pull-down refresh on the wallet screen. It resets paging to page 1 and issues two
 * presenter requests: one for the wallet info and one for the first page of details.
 */
package app.wallet.listener;

import app.merchant.client.common.mvp.presenter.wallet.WalletPresenter;

import com.obvetor.changshua.merchants.ui.activity.wallet.WalletActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class WalletRefreshListener implements OnRefreshListener {

    public final WalletActivity activity;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Clearing loadingMore before the requests stops it from still reading true after an
        // earlier load-more.
        activity.loadingMore = false;
        // 重置页码
        activity.pageNum = 1;
        // 下请刷新，异步加载请求
        ((WalletPresenter) activity.presenter).loadWalletInfo();
        ((WalletPresenter) activity.presenter).loadWalletDetails(activity.pageNum, activity.pageSize, false);
    }

    public WalletRefreshListener(WalletActivity activity) {
        this.activity = activity;
    }
}
