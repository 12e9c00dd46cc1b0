/*
 * Passes a GVerifyStatusModel from a HomePresenter2 request to the view's showVerifyStatus, hiding
 * loading and toasting the message on error.
 */
package app.torredor.presenter;

import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.GVerifyStatusModel;
import io.reactivex.disposables.Disposable;

public class VerifyStatusObserver extends RxObserver {
    public final HomePresenter2 presenter;

    public VerifyStatusObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Neither subscribe nor completion touches the loading indicator; only _onError calls
     * hideLoading.
     */
    @Override
    public void _onSubscribe(Disposable d) {

    }

    @Override
    public void _onNext(Object response) {
        // The raw Object is cast, so a response that is not a GVerifyStatusModel throws
        // ClassCastException.
        GVerifyStatusModel verifyStatusModel = (GVerifyStatusModel) response;
        presenter.getView().showVerifyStatus(verifyStatusModel);
    }

    @Override
    public void _onError(String error) {
        presenter.getView().hideLoading();
        ToastUtils2.show(App.context, error);
    }

    @Override
    public void _onComplete() {

    }
}
