/*
 * Passes a GDoubleRecordModel from a HomePresenter2 request to the view's showDoubleRecord, and
 * toasts the error message on failure.
 */
package app.torredor.presenter;

import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.GDoubleRecordModel;
import io.reactivex.disposables.Disposable;

public class DoubleRecordObserver extends RxObserver {
    public final HomePresenter2 presenter;

    public DoubleRecordObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Subscribing shows nothing, yet both _onError and _onComplete call hideLoading.
     */
    @Override
    public void _onSubscribe(Disposable d) {

    }

    @Override
    public void _onNext(Object response) {
        // The raw RxObserver hands over an Object; a response that is not a GDoubleRecordModel
        // throws ClassCastException here.
        GDoubleRecordModel doubleRecordModel = (GDoubleRecordModel) response;
        presenter.getView().showDoubleRecord(doubleRecordModel);
    }

    @Override
    public void _onError(String error) {
        ToastUtils2.show(App.context, error);
        presenter.getView().hideLoading();
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
