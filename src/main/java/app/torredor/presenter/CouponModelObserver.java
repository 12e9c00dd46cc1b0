/*
 * Presents the result of CouponPresenter.getCouponList. It shows a loading message on subscribe,
 * passes the GTorredorModel page to showCoupons, and on failure hides the loader and shows the
 * error message.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;

import io.reactivex.disposables.Disposable;

public class CouponModelObserver extends RxObserver {
    private final CouponPresenter presenter;

    public CouponModelObserver(CouponPresenter couponPresenter) {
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
        this.presenter.getView().showLoading("正在加载...");
    }

    @Override
    public void _onNext(Object t) {
        // CouponModelResponseConvert and handleResult must produce a GTorredorModel, or this cast
        // fails.
        GTorredorModel couponModel = (GTorredorModel) t;
        this.presenter.getView().showCoupons(couponModel);
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
