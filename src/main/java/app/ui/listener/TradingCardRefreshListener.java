package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.TradingCardpageActivity;

import app.torredor.presenter.RecordListPresenter;
import f.m.a.b.b.b.f_2;
import f.m.a.b.b.d.e_2;

public final class TradingCardRefreshListener implements e_2 {
    public final TradingCardpageActivity activity;

    public TradingCardRefreshListener(TradingCardpageActivity tradingCardpageActivity) {
        this.activity = tradingCardpageActivity;
    }

    @Override
    public final void a(f_2 refreshLayout) {
        TradingCardpageActivity tradingCardpageActivity = this.activity;
        tradingCardpageActivity.isLoadMore = true;
        int pageNum = ++tradingCardpageActivity.pageNum;
        ((RecordListPresenter) tradingCardpageActivity.presenter).loadRecordPage(pageNum, tradingCardpageActivity.pageSize);
    }
}
