/*
 * Handles the result of a registration request for a RegisterPresenter view. onSmsDone is called
 * only when the server's code is 1; any other code, or a network error, ends in a toast instead.
 * The loading message starts on subscribe and is hidden on completion or error.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.ui.presenter.RegisterPresenter;
import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import io.reactivex.disposables.Disposable;

public class RegisterResultObserver extends RxObserver {
    public final RegisterPresenter presenter;

    public RegisterResultObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    //开始注册时所在的方法
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("正在注册...");
    }

    @Override
    //注册请求返回后的方法
    public void _onNext(Object response) {
        ResponseData responseData = (ResponseData) response;
        // Any code but 1 toasts the server's message and returns without onSmsDone, leaving
        // loading to be hidden by _onComplete.
        if (responseData.getCode() != 1) {
            ToastUtils2.show(App.context, responseData.getMessage());
            return;
        }

        presenter.getView().onSmsDone();
    }

    @Override
    //注册失败后的方法
    public void _onError(String error) {
        presenter.getView().hideLoading();
        // The error string passed in is not shown; the toast always uses the same fixed network
        // message.
        ToastUtils2.show(App.context, "您的网络开小差啦~");
    }

    @Override
    //完成时的方法
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
