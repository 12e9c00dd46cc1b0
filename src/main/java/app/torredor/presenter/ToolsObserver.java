/*
 * Receives the terminal query of ToolsPresenter. Loading is shown on subscribe and hidden on
 * completion or error, errors go to showMessage, and each item is cast to ToolsBean and passed to
 * showTools.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;
import io.reactivex.disposables.Disposable;

public class ToolsObserver extends RxObserver {
    public final ToolsPresenter presenter;

    public ToolsObserver(ToolsPresenter presenter) {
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
        // The cast fixes the contract with ToolsPresenter's chain: its last operator has to emit
        // ToolsBean items.
        ToolsBean dataModel = (ToolsBean) t;
        presenter.getView().showTools(dataModel);
    }
}
