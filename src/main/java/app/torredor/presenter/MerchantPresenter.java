/*
 * Loads merchant data for MerchantsView through two chains, each subscribing an inline RxObserver
 * that calls the presenter's own getView(). loadMerchants calls getMerchantInfo and applies
 * RxResultHelper.handleResult before the item reaches showMerchants. loadWithCookie builds a GET
 * to settleTypeUrl with the saved cookie header and passes the converted BaseModel to showLBase
 * with no handleResult step. Both chains show loading on subscribe, hide it on completion or
 * error, and send errors to onError.
 */
package app.torredor.presenter;

import api.merchant.BaseModelConvert;
import api.merchant.MerchantApi;
import app.util.text.StringUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.MerchantsView;
import app.common.AppUtils;
import com.lzy.okgo.request.GetRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;
import io.reactivex.disposables.Disposable;

public class MerchantPresenter extends BasePresenter<MerchantsView> {

    public void loadMerchants() {
        // Schedulers are applied first and handleResult second, so the observer receives whatever
        // handleResult emits. The cast in _onNext requires that to be a MerchantsBean.
        MerchantApi.getMerchantInfo().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(Object t) {
                        // A non-MerchantsBean item throws ClassCastException here, because the raw
                        // observer type gives no compile-time check.
                        MerchantsBean merchantsBean = (MerchantsBean) t;
                        getView().showMerchants(merchantsBean);
                    }
                });
    }

    /**
     * The cookie text is read from AppUtils on each call, so a cookie stored after an earlier call
     * is used by the next one.
     */
    public void loadWithCookie() {
        String url = MerchantApi.settleTypeUrl;
        // BaseModelConvert produces the BaseModel. With no handleResult in this chain, that model
        // reaches showLBase exactly as converted.
        StringUtils.toObservable(new GetRequest<BaseModel>(url)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new BaseModelConvert())
        ).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(Object t) {
                        BaseModel baseModel = (BaseModel) t;

                        getView().showLBase(baseModel);
                    }
                });
    }
}
