package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import java.util.List;

import api.merchant.MerchantApi;
import api.merchant.OrderSubmitConverter;
import app.common.AppUtils;
import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.CodeErrorView;
import app.support.StringUtils;

public class OrderSubmitPresenter extends BasePresenter<CodeErrorView> {


    public void submitOrders(String merId, List<String> orderIds, int submitType) {
        JSONObject params = new JSONObject();
        params.put("merId", merId);
        params.put("orderIds", orderIds);
        params.put("submitType", submitType);
        StringUtils.postObservable(new f.i.a.j.b_2<Object>(MerchantApi.ORDER_SUBMIT)
                .upJson_2(params.toJSONString())
                .headers("cookie", AppUtils.getValue("cookie"))
                .converter(new OrderSubmitConverter()))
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
                    public void _onNext(Object object) {
                        getView().onResult(4, JSON.toJSONString(object));
                    }
                });
    }

}
