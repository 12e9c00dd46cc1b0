/*
 * Fetches basic data for a MerchantDataPresenter view. It shows a loading message on subscribe,
 * passes the BasicDataBean to showBasicData, and hides loading on completion or error.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import io.reactivex.disposables.Disposable;

public class BasicInfoObserver extends RxObserver {
    public final MerchantDataPresenter presenter;

    public BasicInfoObserver(MerchantDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("获取信息中...");
    }

    @Override
    public void _onNext(Object response) {
        // The cast assumes the response is a BasicDataBean; any other type throws
        // ClassCastException.
        BasicDataBean dataModel = (BasicDataBean) response;
        presenter.getView().showBasicData(dataModel);
    }

    @Override
    public void _onError(String error) {
        // Loading is hidden first, then showError receives the message string.
        presenter.getView().hideLoading();
        presenter.getView().showError(error);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
