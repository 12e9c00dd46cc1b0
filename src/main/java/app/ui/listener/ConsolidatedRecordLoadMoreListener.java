package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.ConsolidatedRecordListActivity;

import app.torredor.presenter.SettleListPresenter2;

public final class ConsolidatedRecordLoadMoreListener implements f.m.a.b.b.d.e_2 {
    public final ConsolidatedRecordListActivity activity;

    public ConsolidatedRecordLoadMoreListener(ConsolidatedRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.m.a.b.b.b.f_2 refreshLayout) {
        activity.isLoadMore = true;
        int page = ++activity.page;
        ((SettleListPresenter2) activity.presenter).getRecordList(page, activity.merId, activity.startDate, activity.endDate,
                activity.status);
    }
}
