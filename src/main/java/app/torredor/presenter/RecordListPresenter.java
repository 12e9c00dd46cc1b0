package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.merchant.ResponseObjectConverter3;
import api.merchant.MerchantApi;
import app.common.AppUtils;
import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.CallbackErrorView;
import app.support.StringUtils;

public class RecordListPresenter extends BasePresenter<CallbackErrorView> {

    public void loadRecordPage(int pageNum, int pageSize) {

        StringUtils.getObservable(new f.i.a.j.a_2<Object>(MerchantApi.RECORD_LIST)
                .params("page", pageNum)
                .params("rows", pageSize)
                .headers("cookie", AppUtils.getValue("cookie"))
                .converter(new ResponseObjectConverter3()))
                .b(RxSchedulersHelper.io_main())
                .b(RxResultHelper.handleResult())
                .a(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(g.a.j.b_2 disposable) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onError(String message) {
                        getView().onError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(Object o) {
                        getView().onListResult(1, JSON.toJSONString(o));
                    }
                });
    }


}
