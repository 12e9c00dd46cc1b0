/*
 * Reports a set-new-password request to a PasswordPresenter's SmsCodeView. It shows a loading
 * message while the request runs and passes the ResponseData to showResponse; errors go to a
 * ToastUtils2 toast rather than the view.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;

import app.util.ToastUtils2;
import io.reactivex.disposables.Disposable;

public class NewPasswordObserver extends RxObserver {
    private final PasswordPresenter presenter;

    public NewPasswordObserver(PasswordPresenter passwordPresenter) {
        super();
        this.presenter = passwordPresenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("正在设置新密码...");
    }

    @Override
    public void _onNext(Object t) {
        ResponseData responseData = (ResponseData) t;
        this.presenter.getView().showResponse(responseData);
    }

    /**
     * msg is not shown. Every error hides the loader and shows the same fixed network-error toast
     * on the application context.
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
