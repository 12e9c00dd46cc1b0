package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.Observable;
import com.lzy.okgo.request.GetRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedListActivity;

import api.merchant.ConsolidatedInfoConvert;
import api.merchant.EmptyDataConvert;
import api.merchant.MerchantApi;
import app.torredor.presenter.ConsolidatedInfoObserver;
import app.torredor.presenter.ConsolidatedListObserver;
import app.torredor.presenter.OrderSubmitPresenter;
import app.util.text.StringUtils;
import support.StorageUtils;

public final class ConsolidatedRefreshListener implements OnRefreshListener {
    public final ConsolidatedListActivity activity;

    public ConsolidatedRefreshListener(ConsolidatedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        OrderSubmitPresenter listPresenter = (OrderSubmitPresenter) activity.presenter;
        String listMerId = activity.merId;
        String listUrl = MerchantApi.CONSOLIDATED_LIST_URL;
        ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(listUrl)
                .params("merId", listMerId, new boolean[0])).headers("cookie", StorageUtils.getString("cookie")))
                .converter(new EmptyDataConvert()))).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new ConsolidatedListObserver(listPresenter));
        OrderSubmitPresenter infoPresenter = (OrderSubmitPresenter) activity.presenter;
        String infoMerId = activity.merId;
        String infoUrl = MerchantApi.CONSOLIDATED_INFO_URL;
        ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(infoUrl)
                .params("merId", infoMerId, new boolean[0])).headers("cookie", StorageUtils.getString("cookie")))
                .converter(new ConsolidatedInfoConvert()))).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new ConsolidatedInfoObserver(infoPresenter));
    }
}
