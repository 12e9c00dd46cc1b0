/*
 * Passes a GUserInfo result to the view of the TransactionPresenter it was built with. A loading
 * indicator is shown on subscribe and hidden on either error or completion, and the error text
 * itself is dropped.
 */
package app.presenter.home.transaction;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.login.GUserInfo;

import io.reactivex.disposables.Disposable;

public class UserInfoObserver extends RxObserver {
    public final TransactionPresenter presenter;

    public UserInfoObserver(TransactionPresenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void _onNext(Object o) {
        // The emitted item must be a GUserInfo, or this cast throws ClassCastException.
        GUserInfo userInfo = (GUserInfo) o;
        presenter.getView().showUserInfo(userInfo);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("正在加载...");
    }

    @Override
    public void _onError(String s) {
        presenter.getView().hideLoading();

    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
