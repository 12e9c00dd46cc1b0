/*
 * ShopPresenter observer for results tagged with code 2. It shows loading with empty text on
 * subscribe, hides it on completion or error, and sends error text to onError.
 */
package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

public class ShopJsonType2Observer extends RxObserver<Object> {
    public final ShopPresenter presenter;

    public ShopJsonType2Observer(ShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().onError(message);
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
        // fastjson serializes the whole item, and the view tells it apart from the code 1, 3 and 4
        // shop results by this code.
        presenter.getView().showCodeError(2, JSON.toJSONString(t));
    }
}
