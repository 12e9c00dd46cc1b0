/*
 * Fetches one page of transaction records for the attached EarningView. The query object is turned
 * into JSON, posted with the stored cookie header, run through TranPageConverter, and the result
 * is handed to the view. The loading indicator is optional on each call, and a failed request ends
 * the view's earnings refresh through onEarningsDone.
 */
package app.presenter.home.transaction;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.earning.GTranPageModel;
import com.obvetor.changshua.merchants.model.earning.PostTranPage;

import api.merchant.ApiUrls;
import api.merchant.TranPageConverter;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.EarningView;
import app.common.AppUtils;
import app.util.text.StringUtils;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class TransactionPresenter extends BasePresenter<EarningView> {


    /**@apiNote 查询交易记录*/
    public void loadTranPage(PostTranPage currentData, boolean showDialog) {
        Gson gson = new Gson();
        // Every field that Gson serializes from PostTranPage becomes part of the request body, so
        // a field added to that class is sent as well.
        final String json = gson.toJson(currentData);
        String tranPageUrl = ApiUrls.transQueryPageUrl;
        // The cookie header is read from AppUtils storage when the request is built, not when the
        // presenter is created.
        PostRequest<Object> requests = new PostRequest<>(tranPageUrl);
        ((Observable) StringUtils.toObservable(requests.headers("cookie", AppUtils.getString("cookie")).upJson(json).converter(new TranPageConverter())))
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver() {
            @Override
            public void _onSubscribe(Disposable disposable) {
                // When showDialog is false no indicator is shown, but the error and completion
                // paths still call hideLoading.
                if (showDialog){
                    getView().showLoading("正在加载...");
                }
            }

            @Override
            public void _onNext(Object o) {
                // This assumes the converter emits a GTranPageModel; any other type throws
                // ClassCastException here.
                GTranPageModel tranPageModel = (GTranPageModel) o;
                getView().showTranPage(tranPageModel);
            }

            @Override
            public void _onError(String error) {
                getView().hideLoading();
                // Only the error path reaches onEarningsDone; a successful load finishes through
                // showTranPage and hideLoading.
                getView().onEarningsDone();
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }
}
