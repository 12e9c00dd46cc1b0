/*
 * Handles a RegisterPresenter submission. It shows a loading message on subscribe, hands the
 * DataRegModel to showRegData, and on error hides loading and passes the message to showFailure.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataRegModel;
import io.reactivex.disposables.Disposable;

public class RegisterObserver extends RxObserver {
    public final RegisterPresenter presenter;

    public RegisterObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("提交中...");
    }

    @Override
    public void _onNext(Object response) {
        // The raw Object is cast, so a response that is not a DataRegModel throws
        // ClassCastException.
        DataRegModel dataRegModel = (DataRegModel) response;
        presenter.getView().showRegData(dataRegModel);
    }

    @Override
    public void _onError(String error) {
        presenter.getView().hideLoading();
        presenter.getView().showFailure(error);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
