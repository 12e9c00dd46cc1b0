package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.BaseModel;
import io.reactivex.disposables.Disposable;

/**
 * 交易卡绑定（短信验证码确认）的结果交给 view.showBaseModel。
 */
public class CheckBoundObserver extends RxObserver {
    public final ShopPresenter presenter;

    public CheckBoundObserver(ShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().onError(message);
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
        BaseModel baseModel = (BaseModel) t;

        presenter.getView().showBaseModel(baseModel);
    }
}
