package com.merchant.core.module.ui.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import app.torredor.presenter.AccountPresenter;
import io.reactivex.disposables.Disposable;

/** 磁条卡认证：预留手机号的验证码已发出时开始倒计时（onUploadStart）。 */
public class SmsCodeObserver extends RxObserver<String> {
    public final AccountPresenter presenter;

    public SmsCodeObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("正在获取验证码...");
    }

    @Override
    public void _onNext(String result) {
        presenter.getView().onUploadStart();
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
