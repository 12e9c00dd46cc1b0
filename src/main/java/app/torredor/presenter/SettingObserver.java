/*
 * Reports CouponPresenter.setSortSettings to its CouponListView: a setting message while the
 * request runs, the ResponseData on success, and an error message on failure.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;

import io.reactivex.disposables.Disposable;

public class SettingObserver extends RxObserver {
    private final CouponPresenter presenter;

    public SettingObserver(CouponPresenter couponPresenter) {
        super();
        this.presenter = couponPresenter;
    }

    @Override
    public void _onError(String msg) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showMessage(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("正在设置...");
    }

    @Override
    public void _onNext(Object t) {
        // The setSortSettings stream is not passed through handleResult, so this is the whole
        // ResponseData as converted by RawResponseConvert.
        ResponseData responseData = (ResponseData) t;
        this.presenter.getView().showResponse(responseData);
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
