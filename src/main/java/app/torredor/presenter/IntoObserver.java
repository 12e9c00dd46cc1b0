/*
 * Relays an IntoBean request to the HomePresenter's IntoView. It shows a loader on subscribe and
 * calls showIntoBean on success; on error it hides the loader and calls showIntoMessage.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;

import io.reactivex.disposables.Disposable;

public class IntoObserver extends RxObserver {
    private final HomePresenter presenter;

    public IntoObserver(HomePresenter homePresenter) {
        super();
        this.presenter = homePresenter;
    }

    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("");
    }

    public void _onNext(Object t) {
        // The emitted item must be an IntoBean, or the cast fails.
        IntoBean bean = (IntoBean) t;
        this.presenter.getView().showIntoBean(bean);
    }

    public void _onError(String msg) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showIntoMessage(msg);
    }

    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
