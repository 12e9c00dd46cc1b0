/*
 * Routes results of an order request to an OrderSubmitPresenter's view. Each emitted object is
 * turned back into JSON text with fastjson and handed to showCodeError under tag 3; loading is
 * shown on subscribe with an empty label and hidden on completion or error, and errors also reach
 * onError.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

public class OrderSubmitObserver extends RxObserver<Object> {

    public final OrderSubmitPresenter presenter;

    public OrderSubmitObserver(OrderSubmitPresenter presenter) {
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
        presenter.getView().showCodeError(3, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("");
    }
}
