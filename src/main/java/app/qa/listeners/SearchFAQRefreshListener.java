/*
 * Pull-up load-more handler for SeachFAQActivity: it marks the load as a load-more and requests
 * the next page for the current keyword.
 */
package app.qa.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.obvetor.changshua.merchants.ui.activity.qa.SeachFAQActivity;

public final class SearchFAQRefreshListener implements OnLoadMoreListener {
    public final SeachFAQActivity activity;

    public SearchFAQRefreshListener(SeachFAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        activity.isLoadMore = true;
        // pageNum is incremented before loadData runs, so page 1 becomes 2. The keyword is read
        // from the activity again at this point.
        activity.pageNum++;
        activity.loadData(activity.getKeyword());
    }
}
