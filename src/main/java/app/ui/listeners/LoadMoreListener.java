/*
 * Requests the next page of transactions when the list is pulled up.
 */
package app.ui.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.obvetor.changshua.merchants.ui.fragment.EarningsFragment;

public final class LoadMoreListener implements OnLoadMoreListener {

    public final EarningsFragment fragment;

    public LoadMoreListener(EarningsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // loadingMore marks this load as a page append. The page number moves from, for example, 1
        // to 2 and is copied into the existing request, which must already exist.
        fragment.loadingMore = true;
        ++fragment.pageNum;
        fragment.tranPageRequest.setPageNum(fragment.pageNum);
        fragment.presenter.loadTranPage(fragment.tranPageRequest, false);
    }

}
