package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.RecordListActivity;
import app.torredor.presenter.SettleListPresenter;

public final class RecordRefreshListener implements f.m.a.b.b.d.f_2 {
    public final RecordListActivity activity;

    public RecordRefreshListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.m.a.b.b.b.f_2 refreshLayout) {
        activity.isLoadMore = false;
        activity.pageNum = 1;
        ((SettleListPresenter) activity.presenter).loadSettleList(activity.recordId, 1,
                activity.pageSize);
    }
}
