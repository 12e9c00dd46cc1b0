/*
 * Loads one page of the unfreeze list into an UnfreezeListView. loadUnfreezeList builds a GET
 * request that carries the stored cookie and two paging parameters, and UnfreezeListConvert parses
 * the reply. The request becomes an Observable, goes through the schedulers helper and the result
 * helper, and is subscribed by an inline observer. That observer drives the view's loading, error
 * and list callbacks.
 */
package app.merchant.client.common.mvp.presenter.wallet;

import api.merchant.ApiUrls;
import api.merchant.UnfreezeListConvert;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.UnfreezeListView;
import app.util.text.StringUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;
import app.common.AppUtils;
import com.lzy.okgo.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class UnfreezeListPresenter extends BasePresenter<UnfreezeListView> {

    public void loadUnfreezeList(int pageNum, int pageSize, boolean isPrompt) {
        // The cookie comes from the value stored under the key "cookie". pageNum and pageSize are
        // sent as query parameters, so pageNum 2 with pageSize 20 asks for page 2 at twenty
        // entries per page.
        GetRequest converter = (GetRequest) ((GetRequest)((GetRequest)((GetRequest)(new GetRequest(ApiUrls.thawQueryPageUrl)).headers("cookie", AppUtils.getString("cookie"))).params("pageNum", pageNum, new boolean[0])).params("pageSize", pageSize, new boolean[0])).converter(new UnfreezeListConvert());
        ((Observable) StringUtils.toObservable(converter)).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver<GUnFreezeListModel>() {
            public void _onSubscribe(Disposable d) {
                // With isPrompt false, a reload runs without loading text. hideLoading is still
                // called on completion or error either way, so hiding an indicator that was never
                // shown must be harmless in the view.
                if (isPrompt) {
                    UnfreezeListPresenter.this.getView().showLoading("正在加载...");
                }

            }



            public void _onError(String paramString) {
                getView().hideLoading();
                getView().showError(paramString);

            }

            public void _onNext(GUnFreezeListModel data) {

                getView().showUnfreezeList(data);

            }

            public void _onComplete() {

                getView().hideLoading();
            }
        });
    }

}
