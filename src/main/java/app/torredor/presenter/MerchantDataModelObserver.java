/*
 * Delivers DataModel results of a MerchantDataPresenter request to showDataModel. Loading is shown
 * on subscribe and hidden on completion or error, and failure text goes to showMessage.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;
import io.reactivex.disposables.Disposable;

public class MerchantDataModelObserver extends RxObserver {
    public final MerchantDataPresenter presenter;

    public MerchantDataModelObserver(MerchantDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("");
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(Object t) {
        // RxObserver is used raw, so this cast is unchecked at compile time and a different item
        // type throws ClassCastException.
        DataModel dataModel = (DataModel) t;
        presenter.getView().showDataModel(dataModel);
    }
}
