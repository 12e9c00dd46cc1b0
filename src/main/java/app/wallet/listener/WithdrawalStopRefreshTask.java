/*
 * Runnable that turns off the withdrawal screen's swipeRefresh indicator. Since it changes a view,
 * it must run on the main thread.
 */
package app.wallet.listener;

import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalActivity;

public final class WithdrawalStopRefreshTask implements Runnable {

    public final WithdrawalActivity activity;

    @Override
    public final void run() {
        // 停止刷新动画
        activity.swipeRefresh.setRefreshing(false);
    }

    public WithdrawalStopRefreshTask(WithdrawalActivity activity) {
        this.activity = activity;
    }
}
