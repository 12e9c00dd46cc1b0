/*
 * Fetches registration basic data for a RegisterPresenter view. It shows a loading message from
 * subscribe until completion or error, passes the BasicDataBean to showRegBasic, and sends
 * failures to showError.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import io.reactivex.disposables.Disposable;

public class UserInfoObserver extends RxObserver {
    public final RegisterPresenter presenter;

    public UserInfoObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("获取中...");
    }

    @Override
    public void _onNext(Object response) {
        // The raw Object is cast, so any response type other than BasicDataBean throws
        // ClassCastException.
        BasicDataBean basicDataBean =(BasicDataBean) response;
        presenter.getView().showRegBasic(basicDataBean);
    }

    @Override
    public void _onError(String error) {
        presenter.getView().hideLoading();
        presenter.getView().showError(error);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
