/*
 * Handles the result of a change request made for a SettingsPresenter. On success it tells the
 * view the operation is complete and shows a success toast. On failure it only shows the error
 * text as a toast. This observer neither shows nor hides a loading indicator.
 */
package app.presenter.home.upload;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;

import app.util.ToastUtils2;
import io.reactivex.disposables.Disposable;

public class ModifySuccessObserver extends RxObserver {
    public final SettingsPresenter presenter;

    public ModifySuccessObserver(SettingsPresenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void _onNext(Object o) {
        ResponseData response = (ResponseData) o;
        // The view is told the operation is complete before the success toast appears.
        presenter.getView().onComplete();
        ToastUtils2.show(App.context, "修改成功！");

    }

    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onError(String s) {
        // Errors skip the view and go straight to a toast on App.context.
        ToastUtils2.show(App.context, s);
    }

    @Override
    public void _onComplete() {

    }
}
