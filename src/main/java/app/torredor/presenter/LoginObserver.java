/*
 * Handles a request's outcome for a DetailsPresenter, hiding its view's loading indicator on error
 * or completion and, per response, either reporting success to the view or toasting the server
 * message.
 */
package app.torredor.presenter;

import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import io.reactivex.disposables.Disposable;

public class LoginObserver extends RxObserver {
    public final DetailsPresenter presenter;

    public LoginObserver(DetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        // The passed message is ignored; the same fixed text is always shown.
        presenter.getView().showMessageY("您的网络开小差啦~");
    }

    @Override
    public void _onSubscribe(Disposable d) {
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(Object t) {
        // Any emitted item that is not a ResponseData throws ClassCastException here.
        ResponseData baseModel = (ResponseData) t;
        // Only code 1 counts as success.
        if (baseModel.getCode() != 1) {
            ToastUtils2.show(App.context, baseModel.getMessage());
        } else {
            presenter.getView().onDetailsDone();

        }


    }
}
