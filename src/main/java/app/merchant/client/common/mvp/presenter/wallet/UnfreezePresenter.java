/*
 * Fetches the unfreeze information for an UnfreezeView. ReceiveObserver reports to the same view
 * through this presenter. loadUnfreeze sends a GET with the stored cookie and parses the reply
 * with UnfreezeConverter. It passes the stream through the schedulers and result helpers, then
 * lets an inline observer show loading, the model or an error.
 */
package app.merchant.client.common.mvp.presenter.wallet;

import api.merchant.ApiUrls;
import api.merchant.UnfreezeConverter;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.UnfreezeView;
import app.util.text.StringUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;
import app.common.AppUtils;
import com.lzy.okgo.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class UnfreezePresenter extends BasePresenter<UnfreezeView> {

    public void loadUnfreeze(boolean isPrompt) {
        // Only the cookie header is added here; unlike the list requests, there are no paging
        // parameters.
        GetRequest converter = (GetRequest) ((GetRequest)(new GetRequest(ApiUrls.thawActivityInfoUrl)).headers("cookie", AppUtils.getString("cookie"))).converter(new UnfreezeConverter());
        ((Observable) StringUtils.toObservable(converter)).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver<GUnFreezeModel>() {
            public void _onSubscribe(Disposable d) {
                // With isPrompt false, no loading text appears while this request runs.
                if (isPrompt) {
                    UnfreezePresenter.this.getView().showLoading("正在加载...");
                }

            }

            public void _onError(String paramString) {
                getView().hideLoading();
                getView().showError(paramString);

            }

            public void _onNext(GUnFreezeModel data) {

                getView().showUnfreeze(data);

            }


            public void _onComplete() {

                // On success, loading is hidden before onUnfreezeDone is signalled. The error path
                // hides loading too but does not call onUnfreezeDone.
                getView().hideLoading();
                getView().onUnfreezeDone();

            }
        });
    }




}
