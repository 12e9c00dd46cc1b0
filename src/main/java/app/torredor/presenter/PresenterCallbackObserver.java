/*
 * Reports a BaseModel result to the view of a ShopPresenter: subscribing shows a loading indicator
 * with an empty label, the model goes to onModelResult, and completion or error hides the
 * indicator, errors also passing their message to onError.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.BaseModel;

public class PresenterCallbackObserver extends RxObserver<BaseModel> {

    public final ShopPresenter presenter;

    public PresenterCallbackObserver(ShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().onError(message);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(BaseModel model) {
        presenter.getView().onModelResult(model);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("");
    }
}
