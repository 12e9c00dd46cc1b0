/*
 * Reports a submission for a FileUploadPresenter's view. It shows a submitting message, passes the
 * returned DataModel to showDataModel, and calls showFailure on error.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;

import io.reactivex.disposables.Disposable;

public class SubmitObserver extends RxObserver {
    private final FileUploadPresenter presenter;

    public SubmitObserver(FileUploadPresenter fileUploadPresenter) {
        super();
        this.presenter = fileUploadPresenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("提交中...");
    }

    @Override
    public void _onNext(Object t) {
        // The emitted item must be a DataModel; any other type fails this cast.
        this.presenter.getView().showDataModel((DataModel) t);
    }

    @Override
    public void _onError(String msg) {
        // The loader is hidden here because a failed stream calls this in place of _onComplete.
        this.presenter.getView().hideLoading();
        this.presenter.getView().showFailure(msg);
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
