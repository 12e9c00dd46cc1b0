package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

public class UploadResultObserver extends RxObserver<UploadImageBean> {

    public final PictureUploadPresenter presenter;

    public UploadResultObserver(PictureUploadPresenter presenter) {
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
    public void _onNext(UploadImageBean model) {
        presenter.getView().onUploadResult(model);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("");
    }
}
