/*
 * Issues device and identity verification requests and feeds each result to a VerifyView. Each
 * public method builds a request, runs it through the shared scheduler transformer and, in most
 * cases, RxResultHelper.handleResult, then subscribes an anonymous RxObserver whose callbacks
 * drive the view: _onSubscribe may show a loading indicator, _onNext hands over the payload, and
 * _onError or _onComplete hide it. Requests built directly with OkGo's request classes send the
 * stored cookie value as a header, and the others go through MerchantApi helpers. The Disposable
 * passed to _onSubscribe is never stored, so no call can be cancelled from this class.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.GetRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.GDoubleRecordModel;
import com.obvetor.changshua.merchants.model.GVerifyStatusModel;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;

import api.merchant.DataModelConverter;
import api.merchant.MerchantApi;
import api.merchant.ResponseObjectConverter4;
import api.merchant.VerifyStatusConverter2;
import app.common.AppUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.VerifyView;
import app.util.text.StringUtils;
import app.util.ToastUtils2;

public class DevicePresenter extends BasePresenter<VerifyView> {


    /**
     * Sends name, ID card number and mobile through MerchantApi.verifyWillingIdentity, and after
     * handleResult the observer receives a GDoubleRecordModel.
     */
    public void loadDoubleRecord(String name, String idCardNo, String mobile) {
        MerchantApi.verifyWillingIdentity(name,idCardNo,mobile)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GDoubleRecordModel>() {
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                    }

                    // The message is toasted on the application context before the loading
                    // indicator is hidden.
                    @Override
                    public void _onError(String message) {
                        ToastUtils2.show(App.context,message);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(GDoubleRecordModel gDoubleRecordModel) {
                        getView().showDoubleRecord(gDoubleRecordModel);
                    }
                });
    }

    /**
     * Sends card number, name, phone and the ID card photo value through
     * MerchantApi.uploadLivingIdcard; the indicator shown on subscribe is hidden only by _onError,
     * because _onComplete is empty.
     */
    public void loadLivingInfo(String cardNo, String userName, String phone, String idCardPhone) {

        MerchantApi.uploadLivingIdcard(cardNo,userName,phone,idCardPhone)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<LivingBean>() {
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onError(String message) {
                        ToastUtils2.show(App.context,message);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onComplete() {

                    }

                    @Override
                    public void _onNext(LivingBean livingBean) {
                        getView().showLiving(livingBean);
                    }
                });
    }


    /**
     * Binds a terminal by serial number: the body is the JSON object {"sn": sn}, posted to the
     * terminal bind URL together with the stored cookie.
     */
    public void bindSn(String sn) {

        JSONObject params = new JSONObject();
        params.put("sn", sn);

        // StringUtils.toObservable turns the OkGo request into an observable; no handleResult step
        // follows, so the observer gets the DataModel produced by DataModelConverter directly.
        StringUtils.toObservable(new PostRequest<DataModel>(MerchantApi.terminalBindUrl).upJson(params.toJSONString()).headers("cookie", AppUtils.getString("cookie")).converter(new DataModelConverter()))
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<DataModel>() {
            @Override
            public void _onSubscribe(Disposable disposable) {
                getView().showLoading("正在绑定...");
            }

            // Errors go to showMessageV rather than to a toast.
            @Override
            public void _onError(String message) {
                getView().hideLoading();
                getView().showMessageV(message);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }

            @Override
            public void _onNext(DataModel model) {
                getView().showDataModel(model);
            }
        });
    }

    /**
     * Sends the serial number as the GET query parameter sn; the converted object is serialized
     * back to a JSON string with fastjson and passed to showMessageX.
     */
    public void loadSnInfo(String sn) {

        StringUtils.toObservable(new GetRequest<Object>(MerchantApi.terminalTypeUrl).params("sn", sn).headers("cookie", AppUtils.getString("cookie")).converter(new ResponseObjectConverter4()))
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable disposable) {
                getView().showLoading("");
            }

            // Failures are reported through showMessageS.
            @Override
            public void _onError(String message) {
                getView().hideLoading();
                getView().showMessageS(message);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }

            @Override
            public void _onNext(Object model) {
                getView().showMessageX(JSON.toJSONString(model));
            }
        });

    }

    /**
     * Sends the serial number as the query parameter snCode rather than sn; VerifyStatusConverter2
     * yields a ResponseData<GVerifyStatusModel>, and handleResult passes the inner
     * GVerifyStatusModel to the observer.
     */
    public void loadVerifyStatus(String sn) {

        StringUtils.toObservable(new GetRequest<ResponseData<GVerifyStatusModel>>(MerchantApi.verifyStatusQueryUrl).
                params("snCode", sn)
                .headers("cookie", AppUtils.getString("cookie")).converter(new VerifyStatusConverter2()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GVerifyStatusModel>() {
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getView().showLoading("正在加载...");
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        ToastUtils2.show(App.context,message);
                    }

                    // _onComplete is empty, so after a successful status load the indicator is
                    // hidden only on the error path.
                    @Override
                    public void _onComplete() {

                    }

                    @Override
                    public void _onNext(GVerifyStatusModel gVerifyStatusModel) {
                        getView().showVerifyStatus(gVerifyStatusModel);

                    }
                });

    }

    /**
     * Calls MerchantApi.queryWillingVerify with the serial number and calls onVerifyDone for each
     * emitted item, whatever its content.
     */
    public void unbindSn(String sn) {

        MerchantApi.queryWillingVerify(sn).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable disposable) {
                getView().showLoading("");
            }

            @Override
            public void _onError(String message) {
                ToastUtils2.show(App.context, message);
                getView().hideLoading();
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }

            @Override
            public void _onNext(Object o) {
                getView().onVerifyDone();
            }
        });

    }


}
