package com.merchant.core.module.ui.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

import app.torredor.presenter.AccountPresenter;
import io.reactivex.disposables.Disposable;

/** 磁条卡认证：身份证照片上传后回填识别出的姓名与身份证号（showUploadedImage）。 */
public class IdCardUploadObserver extends RxObserver<UploadImageBean> {
    public final AccountPresenter presenter;

    public IdCardUploadObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("正在识别身份证...");
    }

    @Override
    public void _onNext(UploadImageBean bean) {
        presenter.getView().showUploadedImage(bean);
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
}
