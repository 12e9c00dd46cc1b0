/*
 * Reports an SMS verification code request to a PasswordPresenter's view, passing the
 * GSmsCodeModel together with the autoSend flag given at construction.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;

import app.util.ToastUtils2;
import io.reactivex.disposables.Disposable;

public class SmsCodeObserver2 extends RxObserver {
    private final PasswordPresenter presenter;
    /**
     * Set once in the constructor and forwarded unchanged with every result, so the view can react
     * differently per request.
     */
    private final boolean autoSend;

    public SmsCodeObserver2(PasswordPresenter passwordPresenter, boolean autoSend) {
        this.presenter = passwordPresenter;
        this.autoSend = autoSend;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("正在获取验证码...");
    }

    @Override
    public void _onNext(Object t) {
        this.presenter.getView().showSmsCode((GSmsCodeModel) t,autoSend);
    }

    /**
     * msg is dropped, and a fixed network-error toast is shown instead.
     */
    @Override
    public void _onError(String msg) {
        this.presenter.getView().hideLoading();
        ToastUtils2.show(App.context,"您的网络开小差啦~");
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
