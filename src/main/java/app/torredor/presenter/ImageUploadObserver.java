/*
 * Reports a VerifiedBean result to an ImageUploadPresenter's view: a submitting label is shown on
 * subscribe, the bean goes to showVerified, and the indicator is hidden on completion and on
 * error, the error message also going to showFailure.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;

public class ImageUploadObserver extends RxObserver<VerifiedBean> {

    public final ImageUploadPresenter presenter;

    public ImageUploadObserver(ImageUploadPresenter presenter) {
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
    public void _onNext(VerifiedBean model) {
        presenter.getView().showVerified(model);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("正在提交...");
    }
}
