/*
 * Home observer that marks progress with showFlag instead of a loading dialog. The flag is set to
 * true on subscribe and cleared only in _onComplete. Errors go to both showMessage and
 * showMessageV, and each item is cast to HomeBean and passed to showHome.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import io.reactivex.disposables.Disposable;

public class HomeBeanStateObserver extends RxObserver {
    public final HomePresenter2 presenter;

    public HomeBeanStateObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        // Neither call here resets the flag that was set on subscribe.
        presenter.getView().showMessage(message);
        presenter.getView().showMessageV(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showFlag(true);
    }

    @Override
    public void _onComplete() {
        presenter.getView().showFlag(false);
    }

    @Override
    public void _onNext(Object t) {
        HomeBean homeBean = (HomeBean) t;
        presenter.getView().showHome(homeBean);
    }
}
