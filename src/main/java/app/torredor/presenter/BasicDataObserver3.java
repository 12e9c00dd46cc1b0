/*
 * Sends basic data loaded for a CouponBasePresenter to its view. A loading indicator is shown on
 * subscribe and hidden on completion or error. When there is an error, the text is passed to
 * showError after the indicator is gone.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;

import io.reactivex.disposables.Disposable;

public class BasicDataObserver3 extends RxObserver {
    public final CouponBasePresenter presenter;

    public BasicDataObserver3(CouponBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object o) {
        // This assumes the emitted item is a BasicDataBean; any other type throws
        // ClassCastException.
        BasicDataBean bean = (BasicDataBean) o;
        presenter.getView().showBasicData(bean);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("加载中...");
    }

    @Override
    public void _onError(String s) {
        presenter.getView().hideLoading();
        presenter.getView().showError(s);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
