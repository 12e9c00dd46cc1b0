/*
 * Reports a submit request made for a SubmitPresenter. It shows a submitting indicator on
 * subscribe and passes the ResponseData to showResponse on success. On failure it hides the
 * indicator before it hands the error text to showMessageN.
 */
package app.presenter.home.upload;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;

import io.reactivex.disposables.Disposable;

public class SubmitObserver extends RxObserver {
    public final SubmitPresenter presenter;

    public SubmitObserver(SubmitPresenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void _onNext(Object o) {
        // The emitted item must be a ResponseData, or this cast throws ClassCastException.
        ResponseData data = (ResponseData) o;
        presenter.getView().showResponse(data);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("正在提交...");
    }

    @Override
    public void _onError(String s) {
        presenter.getView().hideLoading();
        presenter.getView().showMessageN(s);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
