/*
 * Passes each item of a MerchantDataPresenter request to showCodeError with code 4 as fastjson
 * text. A loading indicator is shown on subscribe and hidden on completion or error. Errors go to
 * showMessage, while the code 5 sibling uses showError.
 */
package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

public class MerchantDataJsonType4Observer extends RxObserver<Object> {
    public final MerchantDataPresenter presenter;

    public MerchantDataJsonType4Observer(MerchantDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("");
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(Object t) {
        presenter.getView().showCodeError(4, JSON.toJSONString(t));
    }
}
