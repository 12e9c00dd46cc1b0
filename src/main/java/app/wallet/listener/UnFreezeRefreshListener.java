/*
 * Answers a SwipeRefreshLayout pull on the unfreeze screen by asking the activity's presenter to
 * reload, passing false. The presenter must be an UnfreezePresenter, or the cast fails.
 */
package app.wallet.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.merchant.client.common.mvp.presenter.wallet.UnfreezePresenter;

import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeActivity;

public final class UnFreezeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final UnFreezeActivity activity;

    @Override
    public final void onRefresh() {
        // 下拉刷新当前账户的数据
        ((UnfreezePresenter) activity.presenter).loadUnfreeze(false);
    }

    public UnFreezeRefreshListener(UnFreezeActivity activity) {
        this.activity = activity;
    }
}
