/*
 * Handles pull-down refresh on the withdrawal history list. It clears isLoadMore, goes back to
 * page 1 and asks WithdrawalPresenter for it.
 */
package app.wallet.listener;

import app.merchant.client.common.mvp.presenter.wallet.WithdrawalPresenter;

import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class WithdrawalHistoryRefreshListener implements OnRefreshListener {

    public final WithdrawalHistoryActivity activity;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Resetting pageNum here means the next load-more, from WithdrawalHistoryLoadMoreListener,
        // asks for page 2.
        activity.isLoadMore = false;
        activity.pageNum = 1;
        ((WithdrawalPresenter) activity.presenter).loadWithdrawals(activity.pageNum, activity.pageSize, false);
    }

    public WithdrawalHistoryRefreshListener(WithdrawalHistoryActivity activity) {
        this.activity = activity;
    }
}
