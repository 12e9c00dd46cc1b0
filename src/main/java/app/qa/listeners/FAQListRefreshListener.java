/*
 * Pull-up load-more handler for FAQListActivity: it marks the load as a load-more and asks the
 * activity for the next page.
 */
package app.qa.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQListActivity;

public final class FAQListRefreshListener implements OnLoadMoreListener {
    public final FAQListActivity activity;

    public FAQListRefreshListener(FAQListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        activity.isLoadMore = true;
        // pageNum is incremented before loadData runs, so loadData sees the next page number: for
        // example, 1 becomes 2.
        activity.pageNum++;
        activity.loadData();
    }
}
