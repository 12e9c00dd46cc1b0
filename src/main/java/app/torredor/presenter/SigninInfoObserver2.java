/*
 * Reports a SigninfoBean result to a SigninPresenter's view: a loading label is shown on
 * subscribe, the bean goes to showSigninInfo, and the indicator is hidden on completion or error,
 * errors also passing their message to showError.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.SigninfoBean;

public class SigninInfoObserver2 extends RxObserver<SigninfoBean> {

    public final SigninPresenter presenter;

    public SigninInfoObserver2(SigninPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showError(message);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(SigninfoBean model) {
        presenter.getView().showSigninInfo(model);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("获取中...");
    }
}
