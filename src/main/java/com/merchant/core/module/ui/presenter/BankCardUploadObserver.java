package com.merchant.core.module.ui.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

import app.torredor.presenter.AccountPresenter;
import io.reactivex.disposables.Disposable;

/** 磁条卡认证：银行卡照片上传后回填识别出的卡号（showUploadImageZ）。 */
public class BankCardUploadObserver extends RxObserver<UploadImageBean> {
    public final AccountPresenter presenter;

    public BankCardUploadObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("正在识别银行卡...");
    }

    @Override
    public void _onNext(UploadImageBean bean) {
        presenter.getView().showUploadImageZ(bean);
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
