/*
 * Runnable that hides the spinner of the unfreeze screen's refreshLayout. Because setRefreshing
 * changes a view, it has to run on the main thread.
 */
package app.wallet.listener;

import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeActivity;

public final class UnFreezeStopRefreshTask implements Runnable {

    public final UnFreezeActivity activity;

    @Override
    public final void run() {
        // 停止刷新动画
        activity.refreshLayout.setRefreshing(false);
    }

    public UnFreezeStopRefreshTask(UnFreezeActivity activity) {
        this.activity = activity;
    }
}
