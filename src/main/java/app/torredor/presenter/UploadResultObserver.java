/*
 * Reports an UploadImageBean result to an AccountPresenter's view through showUploadedImage,
 * showing an unlabeled loading indicator on subscribe, hiding it on completion or error, and
 * passing any error message to showMessage.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

public class UploadResultObserver extends RxObserver<UploadImageBean> {

    public final AccountPresenter presenter;

    public UploadResultObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(message);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(UploadImageBean model) {
        presenter.getView().showUploadedImage(model);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("");
    }
}
