/*
 * Serves the wallet screen with three independent requests. Each is a GET that carries the stored
 * cookie, is parsed by its own converter and passes through the shared schedulers and result
 * helpers before an observer updates the WalletView. loadWalletInfo fetches the wallet model,
 * loadWithdrawalInfo fetches withdrawal data through WalletInfoObserver, and loadWalletDetails
 * fetches one page of details. Every observer checks getView() for null before touching the view.
 * The methods share no fields, so they can be called in any order.
 */
package app.merchant.client.common.mvp.presenter.wallet;

import api.merchant.ApiUrls;
import api.merchant.WalletConvert;
import api.merchant.WalletDetailsConvert;
import api.merchant.WalletInfoConvert;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.WalletView;
import app.util.text.StringUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;
import app.common.AppUtils;
import com.lzy.okgo.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class WalletPresenter extends BasePresenter<WalletView> {

    public void loadWalletInfo() {
        // This request has no parameters beyond the cookie header. WalletConvert turns the reply
        // into a GWalletModel.
        GetRequest converter = (GetRequest) ((GetRequest)(new GetRequest(ApiUrls.fundsBalanceUrl)).headers("cookie", AppUtils.getString("cookie"))).converter(new WalletConvert());
        ((Observable) StringUtils.toObservable(converter)).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver<GWalletModel>(){
            // Only data and errors reach the view. Subscription and completion are left empty, so
            // this call neither shows nor hides loading.
            @Override
            public void _onNext(GWalletModel data) {
                if (getView() != null) {
                    getView().showWallet(data);
                }
            }

            @Override
            public void _onError(String msg) {
                if (getView() != null) {
                    getView().showError(msg);  // 调用 View 的 showError 方法
                }
            }

            @Override
            public void _onComplete() {
            }

            @Override
            public void _onSubscribe(Disposable d) {
            }
        });
    }
    /** What the withdrawal screen starts from: withdrawable amount, the card paid to and the fee. */
    public void loadWithdrawalInfo() {
        // WalletInfoObserver gets this presenter so that it can reach the current view through
        // getView() on every callback.
        GetRequest converter = (GetRequest) ((GetRequest)(new GetRequest(ApiUrls.immediateWithdrawalInitUrl)).headers("cookie", AppUtils.getString("cookie"))).converter(new WalletInfoConvert());
        ((Observable) StringUtils.toObservable(converter)).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new WalletInfoObserver(this));
    }

    public void loadWalletDetails(int pageNum, int pageSize, boolean showLoading) {
        // pageNum and pageSize are sent as query parameters, so pageNum 3 with pageSize 10
        // requests page 3 at ten entries per page.
        GetRequest converter = (GetRequest) ((GetRequest)((GetRequest)((GetRequest)(new GetRequest(ApiUrls.fundsDetailListUrl)).headers("cookie", AppUtils.getString("cookie"))).params("pageNum", pageNum, new boolean[0])).params("pageSize", pageSize, new boolean[0])).converter(new WalletDetailsConvert());
        ((Observable) StringUtils.toObservable(converter)).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver<GWalletDetailsListModel>() {
            public void _onSubscribe(Disposable d) {
                // Passing showLoading false gives a quiet reload. hideLoading still runs on error
                // and on completion either way.
                if (showLoading && getView() != null) {
                    getView().showLoading("正在加载...");
                }

            }

            public void _onError(String paramString) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Detail failures go to showDetailsError rather than showError, so the view
                    // can handle a failing detail list separately from the other two requests.
                    getView().showDetailsError(paramString);
                }

            }

            public void _onNext(GWalletDetailsListModel data) {
                if (getView() != null) {
                    getView().showWalletDetails(data);
                }

            }

            public void _onComplete() {
                if (getView() != null) {
                    getView().hideLoading();
                }

            }
        });
    }
}
