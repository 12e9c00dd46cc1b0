/*
 * Shows the sign-in information of a RegisterPresenter request. Loading is shown with a fixed text
 * on subscribe and hidden on completion or error, errors go to showError, and each item is cast to
 * SigninfoBean for showSigninInfo.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.SigninfoBean;
import io.reactivex.disposables.Disposable;

public class SigninInfoObserver extends RxObserver {

    public final RegisterPresenter presenter;

    public SigninInfoObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("获取中...");
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(Object t) {
        // Because the raw observer has no type check, an item of another type throws
        // ClassCastException here.
        SigninfoBean signinfoBean = (SigninfoBean) t;
        presenter.getView().showSigninInfo(signinfoBean);
    }
}
