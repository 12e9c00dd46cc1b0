/*
 * Loads the merchant's settlement card with one cookie-authenticated GET and shows it on the
 * CardView. CardResponseConvert converts the request, and the result is turned into an Observable
 * and passed through the io_main and handleResult transformers. An inline observer then toggles
 * the loader and shows either the CardBean or an error message.
 */
package app.torredor.presenter;

import com.lzy.okgo.request.GetRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.CardBean;

import app.common.AppUtils;
import api.merchant.CardResponseConvert;
import api.merchant.MerchantApi;
import app.util.text.StringUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CardView;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CardPresenter extends BasePresenter<CardView> {
    /**
     * The cookie is read from AppUtils at call time, so a newly stored cookie is used on the next
     * call.
     */
    public void loadCards() {
        String url = MerchantApi.settleAccountUrl;
        ((Observable) StringUtils.toObservable(((GetRequest) new GetRequest(url).headers("cookie", AppUtils.getString("cookie")))
                .converter(new CardResponseConvert()))).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        // The converter and handleResult must yield a CardBean here, or the cast
                        // fails.
                        CardBean cardBean = (CardBean) t;
                        getView().showCard(cardBean);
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
