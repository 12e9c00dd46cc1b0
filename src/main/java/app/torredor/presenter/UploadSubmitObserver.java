/*
 * Reports a DataModel result to an ImageUploadPresenter's view: the same loading label as
 * ImageUploadObserver is shown on subscribe, the model goes to showSavedData, and the indicator is
 * hidden on completion or error, errors also reaching showFailure.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;

public class UploadSubmitObserver extends RxObserver<DataModel> {

    public final ImageUploadPresenter presenter;

    public UploadSubmitObserver(ImageUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showFailure(message);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(DataModel model) {
        presenter.getView().showSavedData(model);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("正在提交...");
    }
}
