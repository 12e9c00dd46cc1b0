/*
 * Passes the result of a claim request to an UnfreezeView through the presenter it is given.
 * Loading text appears at subscription. Each result shows either an amount or an error message.
 * Completion signals onReceiveDone and then hides loading.
 */
package app.merchant.client.common.mvp.presenter.wallet;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.wallet.GReceiveModel;
import io.reactivex.disposables.Disposable;

public class ReceiveObserver extends RxObserver<GReceiveModel> {

    /**
     * Every callback calls getView() again, so each event goes to whatever view the presenter
     * returns at that moment.
     */
    public final UnfreezePresenter presenter;

    public ReceiveObserver(UnfreezePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("正在领取...");
    }



    @Override
    public void _onComplete() {
        // onReceiveDone runs before the loading indicator is hidden.
        presenter.getView().onReceiveDone();
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(GReceiveModel data) {
        // A code of 1 counts as success and passes the payload to showAmount. Any other code, for
        // example 0, shows the response message instead.
        if (data.getCode().intValue() != 1) {
            presenter.getView().showError(data.getMessage());
        }else{
            presenter.getView().showAmount(data.getData());
        }

    }



}
