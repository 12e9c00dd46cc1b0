/*
 * Passes any result of a HomePresenter request to its view as JSON text tagged with code 4 through
 * showCodeError, and reports errors through showIntoError.
 */
package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

public class ResultObserver extends RxObserver<Object> {
    private final HomePresenter presenter;

    public ResultObserver(HomePresenter homePresenter) {
        super();
        this.presenter = homePresenter;
    }

    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("");
    }

    /**
     * No cast is needed, because fastjson serializes whatever object arrives, so any result shape
     * is accepted.
     */
    public void _onNext(Object t) {
        this.presenter.getView().showCodeError(4,JSON.toJSONString(t));
    }

    public void _onError(String msg) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showIntoError(msg);
    }

    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
