/*
 * Requests one page of settlement transactions for a merged settlement id and hands the result to
 * a CodeErrorView as JSON text. loadSettleList builds a JSON body and posts it to
 * settleTransQueryPageUrl with the stored cookie header. The response passes through
 * VoidResponseConvert, then through RxSchedulersHelper.io_main and RxResultHelper.handleResult,
 * before an anonymous RxObserver receives it.
 */
package app.torredor.presenter;

import app.util.text.StringUtils;
import api.merchant.MerchantApi;
import api.merchant.VoidResponseConvert;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CodeErrorView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import io.reactivex.disposables.Disposable;
import app.common.AppUtils;

public class SettleListPresenter extends BasePresenter<CodeErrorView> {
    public void loadSettleList(String mergeSettleId, int pageNum, int pageSize) {
        String baseUrl = MerchantApi.baseUrl;
        // pageNum, pageSize and mergeSettleId go into the body unchanged, so paging bounds are up
        // to the caller.
        JSONObject requestParams = new JSONObject();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        requestParams.put("mergeSettleId", mergeSettleId);

        // The cookie header value is read from AppUtils.getString("cookie") each time this method
        // runs.
        StringUtils.toObservable(new PostRequest<ResponseData<Object>>(MerchantApi.settleTransQueryPageUrl)
                .upJson(requestParams.toJSONString())
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new VoidResponseConvert()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object response) {
                        // A successful result reaches showCodeError with 1 as the first argument
                        // and the response as JSON text.
                        getView().showCodeError(1, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onError(String error) {
                        // The error path calls only the view's onError; unlike _onComplete, it
                        // does not call hideLoading.
                        getView().onError(error);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}
