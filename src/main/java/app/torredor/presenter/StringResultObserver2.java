/*
 * Reports an upload on an AccountPresenter's PhotoUploadView: a loader while it runs, onUploadDone
 * on success, and an error message on failure.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

public class StringResultObserver2 extends RxObserver {
    private final AccountPresenter presenter;

    public StringResultObserver2(AccountPresenter accountPresenter) {
        super();
        this.presenter = accountPresenter;
    }

    @Override
    public void _onError(String msg) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showMessage(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("");
    }

    @Override
    public void _onNext(Object t) {
        // The emitted item must be a String for this cast to pass, though only the fact of success
        // reaches the view.
        String str = (String) t;
        this.presenter.getView().onUploadDone();
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
