package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.GDoubleRecordModel;
import com.obvetor.changshua.merchants.model.GVerifyStatusModel;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;

import api.merchant.DataModelConverter;
import api.merchant.MerchantApi;
import api.merchant.ResponseObjectConverter4;
import api.merchant.VerifyStatusConverter2;
import app.common.AppUtils;
import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.VerifyView;
import app.support.StringUtils;
import app.util.ToastUtils2;

public class DevicePresenter extends BasePresenter<VerifyView> {


    public void loadDoubleRecord(String name, String idCardNo, String mobile) {
        MerchantApi.verifyWillingIdentity(name,idCardNo,mobile)
                .b(RxSchedulersHelper.io_main())
                .b(RxResultHelper.handleResult())
                .a(new RxObserver<GDoubleRecordModel>() {
                    @Override
                    public void _onSubscribe(g.a.j.b_2 disposable) {
                    }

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
                        getView().onDoubleRecordResult(gDoubleRecordModel);
                    }
                });
    }

    public void loadLivingInfo(String cardNo, String userName, String phone, String idCardPhone) {

        MerchantApi.uploadLivingIdcard(cardNo,userName,phone,idCardPhone)
                .b(RxSchedulersHelper.io_main())
                .b(RxResultHelper.handleResult())
                .a(new RxObserver<LivingBean>() {
                    @Override
                    public void _onSubscribe(g.a.j.b_2 disposable) {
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
                        getView().onLivingResult(livingBean);
                    }
                });
    }


    public void bindSn(String sn) {

        JSONObject params = new JSONObject();
        params.put("sn", sn);

        StringUtils.postObservable(new f.i.a.j.b_2<DataModel>(MerchantApi.BIND_SN).upJson_2(params.toJSONString()).headers("cookie", AppUtils.getValue("cookie")).converter(new DataModelConverter()))
                .b(RxSchedulersHelper.io_main()).a(new RxObserver<DataModel>() {
            @Override
            public void _onSubscribe(g.a.j.b_2 disposable) {
                getView().showLoading("正在绑定...");
            }

            @Override
            public void _onError(String message) {
                getView().onBindSnError(message);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }

            @Override
            public void _onNext(DataModel model) {
                getView().onBindSnSuccess(model);
            }
        });
    }

    public void loadSnInfo(String sn) {

        StringUtils.getObservable(new f.i.a.j.a_2<Object>(MerchantApi.SN_INFO).params("sn", sn).headers("cookie", AppUtils.getValue("cookie")).converter(new ResponseObjectConverter4()))
                .b(RxSchedulersHelper.io_main()).a(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(g.a.j.b_2 disposable) {
                getView().showLoading("");
            }

            @Override
            public void _onError(String message) {
                getView().onSnInfoError(message);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }

            @Override
            public void _onNext(Object model) {
                getView().onSnInfoResult(JSON.toJSONString(model));
            }
        });

    }

    public void loadVerifyStatus(String sn) {

        StringUtils.getObservable(new f.i.a.j.a_2<GVerifyStatusModel>(MerchantApi.VERIFY_STATUS).
                params("snCode", sn)
                .headers("cookie", AppUtils.getValue("cookie")).converter(new VerifyStatusConverter2()))
                .b(RxSchedulersHelper.io_main())
                .b(RxResultHelper.handleResult())
                .a(new RxObserver<GVerifyStatusModel>() {
                    @Override
                    public void _onSubscribe(g.a.j.b_2 disposable) {
                        getView().showLoading("正在加载...");
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        ToastUtils2.show(App.context,message);
                    }

                    @Override
                    public void _onComplete() {

                    }

                    @Override
                    public void _onNext(GVerifyStatusModel gVerifyStatusModel) {
                        getView().onVerifyStatusResult(gVerifyStatusModel);

                    }
                });

    }

    public void unbindSn(String sn) {

        MerchantApi.queryWillingVerify(sn).b(RxSchedulersHelper.io_main())
                .b(RxResultHelper.handleResult()).a(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(g.a.j.b_2 disposable) {
                getView().showLoading("");
            }

            @Override
            public void _onError(String message) {
                ToastUtils2.show(App.context, message);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }

            @Override
            public void _onNext(Object o) {
                getView().onUnbindSnSuccess();
            }
        });

    }


}
