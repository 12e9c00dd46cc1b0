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
        fragment.firstPageItems.clear();
        fragment.dataList.clear();
        fragment.allModels.clear();
        fragment.extraModels.clear();
        fragment.allItems.clear();
        fragment.extraItems.clear();
        fragment.reachedEnd = false;
        fragment.allDataLoaded = false; // Mark data not fully loaded
        fragment.currentPage = 1; // Set current page to 1
        fragment.nextPage = 1;
        fragment.pendingInitialLoad = true; // Indicate that initial data load is pending
        fragment.isFirstLoad = true; // Indicate this is the first load
        fragment.hasMoreRows = true; // Assume there are more rows
        fragment.hasMoreData = true; // Assume there is more data

        ((CouponStatusPresenter) (fragment.presenter)).loadCouponsByStatus(1, 1, fragment.pageSize);
    }
}
