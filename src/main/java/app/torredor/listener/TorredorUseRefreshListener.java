package app.torredor.listener;

import app.torredor.presenter.CouponStatusPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obvetor.changshua.merchants.ui.fragment.torredor.TorredorUseFragment;

public final class TorredorUseRefreshListener implements OnRefreshListener {
    public final TorredorUseFragment fragment;

    public TorredorUseRefreshListener(TorredorUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        TorredorUseFragment fragment = this.fragment;
        fragment.firstItems.clear();
        fragment.dataList.clear();
        fragment.allModels.clear();
        fragment.extraModels.clear();
        fragment.allItems.clear();
        fragment.moreItems.clear();
        fragment.noDataShown = false;
        fragment.allLoaded = false; // Mark data not fully loaded
        fragment.firstPage = 1; // Set current page to 1
        fragment.pageNum = 1;
        fragment.pendingLoadMore = true; // Indicate that initial data load is pending
        fragment.refreshing = true; // Indicate this is the first load
        fragment.hasMore = true; // Assume there are more rows
        fragment.hasItems = true; // Assume there is more data

        ((CouponStatusPresenter) (fragment.presenter)).loadCouponsByStatus(1, 1, fragment.pageSize);
    }
}
