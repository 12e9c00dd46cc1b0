/*
 * Pull-to-refresh handler for the settlement record list. It leaves all the work to the activity's
 * reloadFirstPage and ignores the refresh layout argument it is given.
 */
package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedRecordListActivity;

public final class ConsolidatedRecordRefreshListener implements OnRefreshListener {
    public final ConsolidatedRecordListActivity activity;

    public ConsolidatedRecordRefreshListener(ConsolidatedRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        activity.reloadFirstPage();
    }
}
