package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

public class StringResultObserver extends RxObserver<String> {

    public final PictureUploadPresenter presenter;

    public StringResultObserver(PictureUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().onImageUploadError(message);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(String model) {
        presenter.getView().onStringResult();
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("");
    }
}
