/*
 * Gives a RegisterPresenter view the response as JSON text through showCodeError, with a loading
 * indicator from subscribe until completion or error.
 */
package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

public class CouponDetailObserver extends RxObserver<Object> {
    public final RegisterPresenter presenter;

    public CouponDetailObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("");
    }

    @Override
    public void _onNext(Object response) {
        // The response is serialized with fastjson's JSON.toJSONString rather than cast.
        // CouponListObserver makes the same call with 2 in place of 3.
        presenter.getView().showCodeError(3, JSON.toJSONString(response));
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
