/*
 * Handles a verification-code request for a RegisterPresenter view. The loading message shows on
 * subscribe, and a GSmsCodeModel with code 1 goes to showSmsCode together with the retry flag
 * given at construction. Other codes and network errors produce a toast instead.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.ui.presenter.RegisterPresenter;
import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;
import io.reactivex.disposables.Disposable;

public class SmsCodeObserver extends RxObserver {
    public final RegisterPresenter presenter;
    /**
     * The flag is fixed per observer and forwarded unchanged with each successful result.
     */
    public final boolean retry;

    public SmsCodeObserver(RegisterPresenter presenter, boolean retry) {
        this.presenter = presenter;
        this.retry = retry;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("正在获取验证码...");
    }

    @Override
    public void _onNext(Object response) {
        GSmsCodeModel verifyModel = (GSmsCodeModel) response;
        // Any code but 1 toasts the server's message and skips showSmsCode; loading is then hidden
        // by _onComplete.
        if (verifyModel.getCode() != 1) {
            ToastUtils2.show(App.context, verifyModel.getMessage());
            return;
        }
        presenter.getView().showSmsCode(verifyModel, retry);
    }

    @Override
    public void _onError(String error) {
        presenter.getView().hideLoading();
        // The incoming error text is not shown; the toast uses a fixed network message.
        ToastUtils2.show(App.context, "您的网络开小差啦~");
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
