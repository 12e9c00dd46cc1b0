/*
 * Handles the refresh layout's load-more gesture for the expired coupon fragment by requesting the
 * next page of status-type-3 coupons.
 */
package app.torredor.listener;

import app.torredor.presenter.CouponStatusPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.obvetor.changshua.merchants.ui.fragment.torredor.TorredorUseExpiredFragment;

public final class TorredorUseExpiredLoadMoreListener implements OnLoadMoreListener {
   public final TorredorUseExpiredFragment fragment;

   public TorredorUseExpiredLoadMoreListener(TorredorUseExpiredFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLoadMore(RefreshLayout refreshLayout) {
      TorredorUseExpiredFragment fragment = this.fragment;
      // The flag is raised and currentPage is incremented before the call, so the request asks for
      // the following page; for example, page 1 becomes page 2.
      fragment.isLoadingMore = true;
      fragment.currentPage++;
      ((CouponStatusPresenter) (fragment.presenter)).loadCouponsByStatus(3, fragment.currentPage, fragment.pageSize);
   }
}
