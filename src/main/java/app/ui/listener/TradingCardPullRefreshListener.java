package app.ui.listener;

import app.torredor.presenter.RecordListPresenter;
import com.obvetor.changshua.merchants.ui.activity.TradingCardpageActivity;

public final class TradingCardPullRefreshListener implements f.m.a.b.b.d.f_2 {
    public final TradingCardpageActivity activity;

    public TradingCardPullRefreshListener(TradingCardpageActivity activity) {
        this.activity = activity; // 构造函数初始化 activity
    }

    @Override
    public final void a(f.m.a.b.b.b.f_2 refreshLayout) { // 下拉刷新回调
        activity.isLoadMore = false; // 设置加载更多标志为 false
        activity.pageNum = 1; // 设置页码为 1
        ((RecordListPresenter) activity.presenter).loadRecordPage(1, activity.pageSize); // 调用加载记录列表方法
    }
}
