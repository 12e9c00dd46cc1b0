/*
 * On pull-to-refresh, sends two separate GET requests for the activity's merId: one to
 * dayPendingSettleListUrl and one to pendingSettleSumUrl. Each carries merId as a parameter and
 * the stored cookie as a header. Each then goes through the scheduler and result-handling
 * transformers and ends in an observer that holds the activity's presenter. The requests are not
 * chained, so their responses can arrive in either order and neither waits for the other.
 */
package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.Observable;
import com.lzy.okgo.request.GetRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedListActivity;

import api.merchant.EmptyDataConvert;
import api.merchant.GenericResponseConvert;
import api.merchant.MerchantApi;
import app.torredor.presenter.OrderSubmitJsonType1Observer;
import app.torredor.presenter.OrderSubmitJsonType2Observer;
import app.torredor.presenter.OrderSubmitPresenter;
import app.util.text.StringUtils;
import app.common.AppUtils;

public final class ConsolidatedRefreshListener implements OnRefreshListener {
    public final ConsolidatedListActivity activity;

    public ConsolidatedRefreshListener(ConsolidatedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The list request converts its body with EmptyDataConvert and reports to
        // OrderSubmitJsonType2Observer. The casts restore the GetRequest type after each builder
        // call.
        OrderSubmitPresenter listPresenter = (OrderSubmitPresenter) activity.presenter;
        String listMerId = activity.merId;
        String listUrl = MerchantApi.dayPendingSettleListUrl;
        ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(listUrl)
                .params("merId", listMerId, new boolean[0])).headers("cookie", AppUtils.getString("cookie")))
                .converter(new EmptyDataConvert()))).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new OrderSubmitJsonType2Observer(listPresenter));
        // The sum request uses GenericResponseConvert and OrderSubmitJsonType1Observer instead.
        // The cookie is read from AppUtils again for this request, not reused from the first.
        OrderSubmitPresenter infoPresenter = (OrderSubmitPresenter) activity.presenter;
        String infoMerId = activity.merId;
        String infoUrl = MerchantApi.pendingSettleSumUrl;
        ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(infoUrl)
                .params("merId", infoMerId, new boolean[0])).headers("cookie", AppUtils.getString("cookie")))
                .converter(new GenericResponseConvert()))).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new OrderSubmitJsonType1Observer(infoPresenter));
    }
}
