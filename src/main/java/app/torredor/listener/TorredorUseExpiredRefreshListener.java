/*
 * Handles pull-to-refresh for the expired coupon fragment by restarting paging at page 1 of
 * status-type-3 coupons.
 */
package app.torredor.listener;

import app.torredor.presenter.CouponStatusPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obvetor.changshua.merchants.ui.fragment.torredor.TorredorUseExpiredFragment;

public final class TorredorUseExpiredRefreshListener implements OnRefreshListener {
   public final TorredorUseExpiredFragment fragment;

   public TorredorUseExpiredRefreshListener(TorredorUseExpiredFragment fragment) {
      this.fragment = fragment;
   }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        TorredorUseExpiredFragment fragment = this.fragment;
        // This listener sets isLoadingMore to false while the load-more listener sets it to true.
        // Both send the same request shape, so the flag and currentPage are the only state that
        // differs between them.
        fragment.isLoadingMore = false;
        fragment.currentPage = 1;
        ((CouponStatusPresenter) (fragment.presenter)).loadCouponsByStatus(3, fragment.currentPage, fragment.pageSize);
    }
}
