/*
 * Loads the next page of coupons when the refresh layout asks for more, keeping the activity's
 * current status, voucher and time filters.
 */
package app.merchant.ui.listeners.coupon;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.obvetor.changshua.merchants.ui.activity.torredor.CopunosDetailsActivity;

import app.torredor.presenter.CouponListPresenter;

public final class CopunosLoadMoreListener implements OnLoadMoreListener {
    public final CopunosDetailsActivity activity;

    public CopunosLoadMoreListener(CopunosDetailsActivity activity) {
        this.activity = activity; // 构造函数初始化 activity
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) { // 加载更多回调
        // Marks this request as a next-page load, unlike the refresh and date-range handlers,
        // which set the flag to false and restart at page 1.
        activity.isLoadMore = true; // 设置加载更多标志为 true
        // The pre-increment stores the new page on the activity and also sends it, so from page 1
        // the request asks for page 2.
        int pageNum = ++activity.pageNum; // 增加页码
        ((CouponListPresenter) activity.presenter).loadCoupons(activity.cardStatus, activity.cardVoucherId, pageNum,
                activity.pageSize, activity.startTime, activity.endTime); // 调用加载优惠券方法
    }
}
