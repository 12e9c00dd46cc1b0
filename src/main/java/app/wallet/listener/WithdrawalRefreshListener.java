/*
 * Reacts to a SwipeRefreshLayout pull on the withdrawal screen by calling the activity's
 * loadWalletInfo with false, leaving the request itself to the activity.
 */
package app.wallet.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalActivity;

public final class WithdrawalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WithdrawalActivity activity;

    @Override
    public final void onRefresh() {
        // 下拉刷新当前账户的数据
        activity.loadWalletInfo(false);
    }

    public WithdrawalRefreshListener(WithdrawalActivity activity) {
        this.activity = activity;
    }
}
