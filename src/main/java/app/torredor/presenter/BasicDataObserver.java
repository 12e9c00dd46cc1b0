/*
 * Delivers a BasicDataBean from a HomePresenter2 request to the view's showBasicInfo, and toasts
 * the error message on failure.
 */
package app.torredor.presenter;

import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import io.reactivex.disposables.Disposable;

public class BasicDataObserver extends RxObserver {
    public final HomePresenter2 presenter;

    public BasicDataObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * No loading indicator is shown on subscribe and _onComplete is empty, yet _onError still
     * calls hideLoading.
     */
    @Override
    public void _onSubscribe(Disposable d) {

    }

    @Override
    public void _onNext(Object response) {
        // The raw RxObserver hands over an Object, which is cast here; any other response type
        // throws ClassCastException.
        BasicDataBean basicDataBean = (BasicDataBean) response;
        presenter.getView().showBasicInfo(basicDataBean);
    }

    @Override
    public void _onError(String error) {
        ToastUtils2.show(App.context, error);
        presenter.getView().hideLoading();
    }

    @Override
    public void _onComplete() {

    }
}
