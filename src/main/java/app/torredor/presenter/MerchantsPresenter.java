/*
 * Loads the merchant's information for a MerchantListView. loadMerchants takes the Observable from
 * MerchantApi.getMerchantInfo and applies the io_main and handleResult transformers. It then shows
 * the MerchantsBean or an error message, toggling the loader around the request.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;

import api.merchant.MerchantApi;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.MerchantListView;
import io.reactivex.disposables.Disposable;

public class MerchantsPresenter extends BasePresenter<MerchantListView> {
    public void loadMerchants(){
        // Each call subscribes a new observer and keeps no Disposable, so a second call starts
        // another request rather than replacing the first.
        MerchantApi.getMerchantInfo().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(Object t) {
                MerchantsBean bean = (MerchantsBean) t;
                getView().showMerchants(bean);
            }

            @Override
            public void _onError(String msg) {
                getView().hideLoading();
                getView().showMessage(msg);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }
}
