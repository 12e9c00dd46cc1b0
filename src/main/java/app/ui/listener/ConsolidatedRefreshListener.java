package app.ui.listener;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedListActivity;

import api.merchant.ConsolidatedInfoConvert;
import api.merchant.EmptyDataConvert;
import api.merchant.MerchantApi;
import app.torredor.presenter.ConsolidatedInfoObserver;
import app.torredor.presenter.ConsolidatedListObserver;
import app.torredor.presenter.OrderSubmitPresenter;
import common.StringUtils;
import support.StorageUtils;

public final class ConsolidatedRefreshListener implements f.m.a.b.b.d.f_2 {
    public final ConsolidatedListActivity activity;

    public ConsolidatedRefreshListener(ConsolidatedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.m.a.b.b.b.f_2 refreshLayout) {
        OrderSubmitPresenter listPresenter = (OrderSubmitPresenter) activity.presenter;
        String listMerId = activity.merId;
        String listUrl = MerchantApi.CONSOLIDATED_LIST_URL;
        ((g.a.c_2) StringUtils.adaptObservable((f.i.a.j.a_2) ((f.i.a.j.a_2) ((f.i.a.j.a_2) new f.i.a.j.a_2<>(listUrl)
                .params("merId", listMerId, new boolean[0])).headers("cookie", StorageUtils.getString("cookie")))
                .converter(new EmptyDataConvert()))).b(RxSchedulersHelper.io_main()).b(RxResultHelper.handleResult())
                .a(new ConsolidatedListObserver(listPresenter));
        OrderSubmitPresenter infoPresenter = (OrderSubmitPresenter) activity.presenter;
        String infoMerId = activity.merId;
        String infoUrl = MerchantApi.CONSOLIDATED_INFO_URL;
        ((g.a.c_2) StringUtils.adaptObservable((f.i.a.j.a_2) ((f.i.a.j.a_2) ((f.i.a.j.a_2) new f.i.a.j.a_2<>(infoUrl)
                .params("merId", infoMerId, new boolean[0])).headers("cookie", StorageUtils.getString("cookie")))
                .converter(new ConsolidatedInfoConvert()))).b(RxSchedulersHelper.io_main()).b(RxResultHelper.handleResult())
                .a(new ConsolidatedInfoObserver(infoPresenter));
    }
}
