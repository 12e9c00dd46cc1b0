/*
 * Reports an upload made for a SettingsPresenter. It shows an uploading indicator on subscribe and
 * passes the GUploadModel result to showUploadModel. On failure it hides the indicator before it
 * hands the error text to showUploadError.
 */
package app.presenter.home.upload;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.GUploadModel;

import io.reactivex.disposables.Disposable;

public class AvatarUploadObserver extends RxObserver {


    public final SettingsPresenter presenter;

    public AvatarUploadObserver(SettingsPresenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void _onNext(Object o) {
        // Only a GUploadModel is accepted here; any other emitted type throws ClassCastException.
        GUploadModel uploadModel = (GUploadModel) o;
        presenter.getView().showUploadModel(uploadModel);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("正在上传...");
    }

    @Override
    public void _onError(String s) {
        presenter.getView().hideLoading();
        presenter.getView().showUploadError(s);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
