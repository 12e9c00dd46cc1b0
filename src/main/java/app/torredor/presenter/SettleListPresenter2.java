/*
 * Posts a paged settlement query with an optional day range and a state filter to
 * MerchantApi.settleQueryPageUrl, and returns the result as JSON text to a CodeErrorView under tag
 * 1.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.lzy.okgo.request.PostRequest;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;

import java.util.List;

import api.merchant.MerchantApi;
import api.merchant.ObjectResponseConvert;
import app.common.AppUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CodeErrorView;
import app.util.text.StringUtils;

public class SettleListPresenter2 extends BasePresenter<CodeErrorView> {
    /**
     * page and size map to pageNum and pageSize; states is sent as the settleStates array, so an
     * empty list becomes [] while a null list is left out by fastjson's default serialization.
     */
    public void loadSettleList(int page, int size, String startTime, String endTime, List<String> states) {
        JSONObject params = new JSONObject();
        params.put("pageNum", page);
        params.put("pageSize", size);
        // A non-empty day string is widened to the start of that day by appending " 00:00:00", so
        // D becomes "D 00:00:00"; null or empty gives null, which drops the key from the body.
        params.put("startTime", TextUtils.isEmpty(startTime) ? null : StringUtils.concatStrings(startTime, " 00:00:00"));
        // The end day is widened to its last second with " 23:59:59", so a range whose start and
        // end are the same day covers that whole day; neither string is parsed or validated, so it
        // must already be in the format the server expects.
        params.put("endTime", TextUtils.isEmpty(endTime) ? null : StringUtils.concatStrings(endTime, " 23:59:59"));
        params.put("settleStates", states);

        // ObjectResponseConvert builds a ResponseData<Object>; after handleResult the inner object
        // is serialized back with fastjson and passed to showCodeError.
        StringUtils.toObservable(new PostRequest<ResponseData<Object>>(MerchantApi.settleQueryPageUrl)
                .upJson(params.toJSONString())
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new ObjectResponseConvert()))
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
                    public void _onNext(Object data) {
                        getView().showCodeError(1, JSON.toJSONString(data));
                    }
                });
    }
}
