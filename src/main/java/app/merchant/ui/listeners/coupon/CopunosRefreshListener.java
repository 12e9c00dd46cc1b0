/*
 * Reloads the coupon list from its first page on pull-to-refresh, keeping the current status,
 * voucher id and time window so the filters survive the reset.
 */
package app.merchant.ui.listeners.coupon;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obvetor.changshua.merchants.ui.activity.torredor.CopunosDetailsActivity;

import app.torredor.presenter.CouponListPresenter;

public final class CopunosRefreshListener implements OnRefreshListener {
    public final CopunosDetailsActivity activity;

    public CopunosRefreshListener(CopunosDetailsActivity activity) {
        this.activity = activity; // 构造函数初始化 activity
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) { // 下拉刷新回调
        activity.isLoadMore = false; // 设置加载更多标志为 false
        // pageNum goes back to 1 so a later load-more continues from page 2; the request below
        // also passes 1 literally.
        activity.pageNum = 1; // 设置页码为 1
        ((CouponListPresenter) activity.presenter).loadCoupons(activity.cardStatus, activity.cardVoucherId, 1,
                activity.pageSize, activity.startTime, activity.endTime); // 调用加载优惠券方法
    }
}
