/*
 * Reports a BaseModel result to a RecordListPresenter's CallbackErrorView: a loading label is
 * shown on subscribe, the model goes to showBaseModel, and the indicator is hidden on completion
 * or error, errors also reaching onError.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.BaseModel;

public class RecordUnbindObserver extends RxObserver<BaseModel> {

    public final RecordListPresenter presenter;

    public RecordUnbindObserver(RecordListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("解绑中...");
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().onError(message);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(BaseModel model) {
        presenter.getView().showBaseModel(model);
    }
}
