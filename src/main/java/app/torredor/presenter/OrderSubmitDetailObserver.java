/*
 * Reports results of an OrderSubmitPresenter request to its CodeErrorView: each emitted object is
 * serialized back to a JSON string and passed to showCodeError with tag 5, subscribe shows an
 * unlabeled loading indicator, and completion or error hides it, errors also going to onError.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

public class OrderSubmitDetailObserver extends RxObserver<Object> {
    public final OrderSubmitPresenter presenter;

    public OrderSubmitDetailObserver(OrderSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().onError(message);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(Object object) {
        presenter.getView().showCodeError(5, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("");
    }
}
