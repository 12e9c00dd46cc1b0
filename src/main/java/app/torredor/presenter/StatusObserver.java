/*
 * Shows loading for a MerchantDataPresenter request and passes the response as JSON text to
 * showCodeError. It hides loading on completion or error, and on error showError gets the message.
 */
package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

public class StatusObserver extends RxObserver<Object> {
    public final MerchantDataPresenter presenter;

    public StatusObserver(MerchantDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("");
    }

    @Override
    public void _onNext(Object response) {
        // This is the same path as PageStatusObserver and StatusRecordObserver except for this
        // first argument: 1 here, against their 2 and 3.
        presenter.getView().showCodeError(1, JSON.toJSONString(response));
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
