/*
 * Handles pull-up load-more on the withdrawal history list. It sets isLoadMore, advances pageNum
 * and asks WithdrawalPresenter for that page.
 */
package app.wallet.listener;

import app.merchant.client.common.mvp.presenter.wallet.WithdrawalPresenter;

import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class WithdrawalHistoryLoadMoreListener implements OnLoadMoreListener {

    public final WithdrawalHistoryActivity activity;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Both fields are shared with WithdrawalHistoryRefreshListener; for example, from page 3
        // this requests page 4.
        activity.isLoadMore = true;
        activity.pageNum++;
        ((WithdrawalPresenter) activity.presenter).loadWithdrawals(activity.pageNum, activity.pageSize, false);
    }

    public WithdrawalHistoryLoadMoreListener(WithdrawalHistoryActivity activity) {
        this.activity = activity;
    }
}
