package app.qa.listeners;

import com.obvetor.changshua.merchants.ui.activity.qa.FAQListActivity;

public final class FAQListRefreshListener implements f.m.a.b.b.d.e_2 {
    public final FAQListActivity activity;

    public FAQListRefreshListener(FAQListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.m.a.b.b.b.f_2 refreshLayout) {
        activity.isLoadMore = true;
        activity.pageNum++;
        activity.loadData();
    }
}
