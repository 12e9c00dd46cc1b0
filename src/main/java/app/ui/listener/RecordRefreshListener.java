/*
 * Pull-to-refresh handler for the record list. It resets pageNum to the first page and sets
 * isLoadMore to false so the load counts as a refresh. It then asks SettleListPresenter for page 1
 * of the current record using the activity's page size.
 */
package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obvetor.changshua.merchants.ui.activity.RecordListActivity;
import app.torredor.presenter.SettleListPresenter;

public final class RecordRefreshListener implements OnRefreshListener {
    public final RecordListActivity activity;

    public RecordRefreshListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        activity.isLoadMore = false;
        activity.pageNum = 1;
        ((SettleListPresenter) activity.presenter).loadSettleList(activity.recordId, 1,
                activity.pageSize);
    }
}
