/*
 * Delivers a version result to HomePresenter2's view: each item is cast to GVerson and passed to
 * showVersion, and errors go to showMessageM. Nothing is shown on subscribe, though _onComplete
 * still calls hideLoading.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import io.reactivex.disposables.Disposable;

public class VersionObserver extends RxObserver {
    public final HomePresenter2 presenter;

    public VersionObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().showMessageM(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {

    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(Object t) {
        // The unchecked cast throws ClassCastException for any item that is not a GVerson.
        GVerson dataModel = (GVerson) t;
        presenter.getView().showVersion(dataModel);
    }
}
