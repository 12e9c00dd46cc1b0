/*
 * Forwards a MerchantPresenter request to its view. Loading is shown on subscribe and hidden on
 * completion or error, errors are reported through onError, and each item is cast to BaseModel and
 * delivered to showTBase.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.BaseModel;
import io.reactivex.disposables.Disposable;

public class MerchantBaseModelObserver extends RxObserver {
    public final MerchantPresenter presenter;

    public MerchantBaseModelObserver(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().onError(message);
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
        // The raw RxObserver leaves this cast as the only type check, so a non-BaseModel item
        // throws here.
        BaseModel baseModel = (BaseModel) t;

        presenter.getView().showTBase(baseModel);
    }
}
