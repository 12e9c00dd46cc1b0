/*
 * Shows loading while a home-page request runs and hides it on completion or error. Errors are
 * reported through showMessageV, and each item is cast to HomeBean for showHome.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import io.reactivex.disposables.Disposable;

public class HomeBeanObserver extends RxObserver {
    public final HomePresenter2 presenter;

    public HomeBeanObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showMessageV(message);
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
        // The raw RxObserver type gives no compile-time check, so an item that is not a HomeBean
        // throws ClassCastException here.
        HomeBean homeBean = (HomeBean) t;
        presenter.getView().showHome(homeBean);
    }
}
