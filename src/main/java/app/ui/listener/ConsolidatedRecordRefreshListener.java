package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.ConsolidatedRecordListActivity;

public final class ConsolidatedRecordRefreshListener implements f.m.a.b.b.d.f_2 {
    public final ConsolidatedRecordListActivity activity;

    public ConsolidatedRecordRefreshListener(ConsolidatedRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.m.a.b.b.b.f_2 refreshLayout) {
        activity.reloadFirstPage();
    }
}
