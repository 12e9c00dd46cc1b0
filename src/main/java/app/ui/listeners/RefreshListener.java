/*
 * Reloads the transaction list from page one on pull-to-refresh.
 */
package app.ui.listeners;

import app.common.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obvetor.changshua.merchants.model.earning.PostTranPage;
import com.obvetor.changshua.merchants.ui.fragment.EarningsFragment;

public final class RefreshListener implements OnRefreshListener {

    public final EarningsFragment fragment;

    public RefreshListener(EarningsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Clears the append flag that LoadMoreListener sets before its own requests.
        fragment.loadingMore = false;

        fragment.pageNum = 1;

        // The request is built once from the fragment's time range, its page size and the merchant
        // id stored under "userId". Later refreshes only reset the page to 1 and keep the existing
        // time range.
        if (fragment.tranPageRequest == null) {
            fragment.tranPageRequest = new PostTranPage();
            fragment.tranPageRequest.setStartTime(fragment.startTime);
            fragment.tranPageRequest.setEndTime(fragment.endTime);
            fragment.tranPageRequest.setPageNum(fragment.pageNum);
            fragment.tranPageRequest.setPageSize(fragment.pageSize);
            fragment.tranPageRequest.setMerId(AppUtils.getString("userId"));
        } else {
            fragment.tranPageRequest.setPageNum(1);
        }
        fragment.presenter.loadTranPage(fragment.tranPageRequest, false);
    }
}
