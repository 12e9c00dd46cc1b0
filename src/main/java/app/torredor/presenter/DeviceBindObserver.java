/*
 * Routes a BasicDataBean response to the DevicePresenter's view: the bean goes to showBasicInfo,
 * and an error hides the loading indicator and shows the message as a toast on the application
 * context.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;

import app.util.ToastUtils2;

public class DeviceBindObserver extends RxObserver<BasicDataBean> {

    public final DevicePresenter presenter;

    public DeviceBindObserver(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Subscribing does nothing here, so this observer never shows a loading indicator itself.
     */
    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        ToastUtils2.show(App.context, message);
    }

    @Override
    public void _onComplete() {
    }

    @Override
    public void _onNext(BasicDataBean model) {
        presenter.getView().showBasicInfo(model);
    }
}
