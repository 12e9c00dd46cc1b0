/*
 * Sends a BasicDataBean result to the HomePresenter's view and reports errors through
 * showIntoError.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;

import io.reactivex.disposables.Disposable;

public class BasicDataObserver2 extends RxObserver {
    private final HomePresenter presenter;

    public BasicDataObserver2(HomePresenter homePresenter) {
        super();
        this.presenter = homePresenter;
    }

    /**
     * No loader is shown on subscribe, though _onComplete still calls hideLoading.
     */
    public void _onSubscribe(Disposable d) {
    }

    public void _onNext(Object t) {
        BasicDataBean bean = (BasicDataBean) t;
        this.presenter.getView().showBasicInfo(bean);
    }

    /**
     * Unlike the completion path, this does not call hideLoading.
     */
    public void _onError(String msg) {
        this.presenter.getView().showIntoError(msg);
    }

    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
