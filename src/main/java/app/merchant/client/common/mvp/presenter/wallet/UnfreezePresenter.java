package app.merchant.client.common.mvp.presenter.wallet;

import api.merchant.ApiUrls;
import api.merchant.UnfreezeConverter;
import app.merchant.client.common.mvp.base.BasePresenter;
import app.merchant.client.common.mvp.view.UnfreezeView;
import app.support.util.rx.StringUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;
import common.support.util.store.AppUtils;
import f.i.a.j.a_2;
import g.a.c_2;
import g.a.j.b_2;

public class UnfreezePresenter extends BasePresenter<UnfreezeView> {

    public void loadUnfreeze(boolean isPrompt) {
        a_2 converter = (a_2) ((a_2)(new a_2(ApiUrls.unfreezeUrl)).headers("cookie", AppUtils.getValue("cookie"))).converter(new UnfreezeConverter());
        ((c_2) StringUtils.toObservable(converter)).b(RxSchedulersHelper.io_main()).b(RxResultHelper.handleResult()).a(new RxObserver<GUnFreezeModel>() {
            public void _onSubscribe(b_2 d) {
                if (isPrompt) {
                    UnfreezePresenter.this.getView().showLoading("正在加载...");
                }

            }

            public void _onError(String paramString) {
                getView().showError(paramString);

            }

            public void _onNext(GUnFreezeModel data) {

                getView().showUnfreeze(data);

            }


            public void _onComplete() {

                getView().hideLoading();
                getView().onUnfreezeDone();

            }
        });
    }




}
