/*
 * Reports a HomePresenter2 request to its view: a loading indicator on subscribe, onHomeDone for
 * each emitted value, and on error the indicator is hidden and the message is toasted.
 */
package app.torredor.presenter;

import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

public class ActionCompleteObserver extends RxObserver<Object> {
    public final HomePresenter2 presenter;

    public ActionCompleteObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("");
    }

    @Override
    public void _onNext(Object response) {
        // The emitted value itself is ignored. Loading is not hidden here but in _onComplete or
        // _onError.
        presenter.getView().onHomeDone();
    }

    @Override
    public void _onError(String error) {
        // A stream that errors does not complete, so hideLoading is needed here as well as in
        // _onComplete.
        presenter.getView().hideLoading();
        ToastUtils2.show(App.context, error);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
