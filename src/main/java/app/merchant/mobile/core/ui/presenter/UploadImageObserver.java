package app.merchant.mobile.core.ui.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import app.torredor.presenter.RegisterPresenter;
import io.reactivex.disposables.Disposable;

/** Hands the bank card photo upload's whole reply, as JSON, to the registration screen as request 1. */
public class UploadImageObserver extends RxObserver<Object> {

    public final RegisterPresenter presenter;

    public UploadImageObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("上传中...");
    }

    @Override
    public void _onNext(Object response) {
        presenter.getView().showCodeError(1, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String error) {
        presenter.getView().hideLoading();
        presenter.getView().showError(error);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
