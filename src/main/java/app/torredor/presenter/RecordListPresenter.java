/*
 * Fetches one page of records from MerchantApi.tradingCardPageUrl with the stored cookie and gives
 * the page to a CallbackErrorView as JSON text.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.lzy.okgo.request.GetRequest;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;

import api.merchant.ResponseObjectConverter3;
import api.merchant.MerchantApi;
import app.common.AppUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CallbackErrorView;
import app.util.text.StringUtils;

public class RecordListPresenter extends BasePresenter<CallbackErrorView> {

    /**
     * pageNum and pageSize are sent unchanged as the query parameters page and rows, so a call
     * with 1 and 20 requests page=1 and rows=20; no range check is done here, so the paging base
     * and limits are set by the server.
     */
    public void loadRecordPage(int pageNum, int pageSize) {

        // ResponseObjectConverter3 yields a ResponseData<Object>; handleResult passes the inner
        // object on, and _onNext serializes it back with fastjson and reports it to showCodeError
        // under tag 1.
        StringUtils.toObservable(new GetRequest<ResponseData<Object>>(MerchantApi.tradingCardPageUrl)
                .params("page", pageNum)
                .params("rows", pageSize)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new ResponseObjectConverter3()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(Object o) {
                        getView().showCodeError(1, JSON.toJSONString(o));
                    }
                });
    }


}
