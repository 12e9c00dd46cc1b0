/*
 * Handles a String result for an AccountPresenter's view: the string's content is ignored and each
 * emission just calls onUploadStart, while loading is shown on subscribe and hidden on completion
 * or error, errors also going to showMessage.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

public class StringResultObserver extends RxObserver<String> {

    public final AccountPresenter presenter;

    public StringResultObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(message);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(String model) {
        presenter.getView().onUploadStart();
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("");
    }
}
