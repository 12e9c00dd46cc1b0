package app.merchant.client.common.mvp.presenter.wallet;

import api.merchant.ApiUrls;
import api.merchant.WalletConvert;
import api.merchant.WalletDetailsConvert;
import app.merchant.client.common.mvp.base.BasePresenter;
import app.merchant.client.common.mvp.view.WalletView;
import app.support.util.rx.StringUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;
import common.support.util.store.AppUtils;
import f.i.a.j.a_2;
import g.a.c_2;
import g.a.j.b_2;

public class WalletPresenter extends BasePresenter<WalletView> {

    public void loadWalletInfo() {
        a_2 converter = (a_2) ((a_2)(new a_2(ApiUrls.walletUrl)).headers("cookie", AppUtils.getValue("cookie"))).converter(new WalletConvert());
        ((c_2) StringUtils.toObservable(converter)).b(RxSchedulersHelper.io_main()).b(RxResultHelper.handleResult()).a(new RxObserver<GWalletModel>(){
            @Override
            public void _onNext(GWalletModel data) {
                if (getView() != null) {
                    getView().showWallet(data);
                }
            }

            @Override
            public void _onError(String msg) {
                getView().showError(msg);  // 调用 View 的 showError 方法
            }

            @Override
            public void _onComplete() {
            }

            @Override
            public void _onSubscribe(b_2 d) {
            }
        });
    }
    public void loadWalletDetails(int pageNum, int pageSize, boolean showLoading) {
        a_2 converter = (a_2) ((a_2)((a_2)((a_2)(new a_2(ApiUrls.walletDetailsUrl)).headers("cookie", AppUtils.getValue("cookie"))).params("pageNum", pageNum, new boolean[0])).params("pageSize", pageSize, new boolean[0])).converter(new WalletDetailsConvert());
        ((c_2) StringUtils.toObservable(converter)).b(RxSchedulersHelper.io_main()).b(RxResultHelper.handleResult()).a(new RxObserver<GWalletDetailsListModel>() {
            public void _onSubscribe(b_2 d) {
                if (showLoading && getView() != null) {
                    getView().showLoading("正在加载...");
                }

            }

            public void _onError(String paramString) {
                if (getView() != null) {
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
