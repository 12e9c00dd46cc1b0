/*
 * Drives an ImageUploadPresenter's view through a bind request: a binding message while it runs,
 * the returned DataModel on success, and a failure message on error.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;

import io.reactivex.disposables.Disposable;

public class BindObserver extends RxObserver {
    private final ImageUploadPresenter presenter;

    public BindObserver(ImageUploadPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void _onError(String msg) {
        // Hides the loader before the failure message, because a failed stream calls this instead
        // of _onComplete.
        this.presenter.getView().hideLoading();
        this.presenter.getView().showFailure(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("正在绑定...");
    }

    @Override
    public void _onNext(Object t) {
        DataModel dataModel = (DataModel) t;
        this.presenter.getView().showModel(dataModel);
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
