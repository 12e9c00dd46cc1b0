/*
 * Posts a JSON body for a set of orders of one merchant to MerchantApi.initiateSettleUrl with the
 * stored cookie, and hands the server's reply, as JSON text, to a CodeErrorView.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.lzy.okgo.request.PostRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;

import java.util.List;

import api.merchant.MerchantApi;
import api.merchant.OrderSubmitConverter;
import app.common.AppUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CodeErrorView;
import app.util.text.StringUtils;

public class OrderSubmitPresenter extends BasePresenter<CodeErrorView> {


    /**
     * Builds a body such as {"merId":"m1","orderIds":["a","b"],"submitType":1}; fastjson writes
     * the list as a JSON array, and a null orderIds is left out of the body under its default
     * serialization.
     */
    public void submitOrders(String merId, List<String> orderIds, int submitType) {
        JSONObject params = new JSONObject();
        params.put("merId", merId);
        params.put("orderIds", orderIds);
        params.put("submitType", submitType);
        // OrderSubmitConverter produces a ResponseData<Object>; after handleResult the observer
        // receives the inner payload, whose concrete type depends on how the converter parsed it.
        StringUtils.toObservable(new PostRequest<ResponseData<Object>>(MerchantApi.initiateSettleUrl)
                .upJson(params.toJSONString())
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new OrderSubmitConverter()))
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
                    public void _onNext(Object object) {
                        // The payload is serialized back to text with JSON.toJSONString and
                        // reported under tag 4, distinct from the tags 3 and 5 that
                        // OrderSubmitObserver and OrderSubmitDetailObserver pass to the same view
                        // method.
                        getView().showCodeError(4, JSON.toJSONString(object));
                    }
                });
    }

}
