/*
 * Loads pages of cards or coupons filtered by status for a CouponView. Each method builds a
 * cookie-authenticated paged GET, converts it, passes it through io_main and handleResult, and
 * consumes it with an inline observer that shows the model or a message. loadCouponsByStatus
 * queries the voucher list with a fixed sort and shows a GTorredorModel through showCoupons.
 * loadCouponsByStatusType queries the coupon list and shows a GTorredorModel2 through
 * showCoupons2.
 */
package app.torredor.presenter;

import com.lzy.okgo.request.GetRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel2;

import app.common.AppUtils;
import api.merchant.ApiUrls;
import api.merchant.CouponListConvert;
import api.merchant.CouponModelConvert;
import app.util.text.StringUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CouponView;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CouponStatusPresenter extends BasePresenter<CouponView> {

    /**
     * cardStatus is sent as cardStatusType, and sort is always 2, the value CouponPresenter's
     * comment calls deduction order.
     */
    public void loadCouponsByStatus(int cardStatus, int pageNo, int pageSize) {
        String url = ApiUrls.voucherQueryListUrl;
        ((Observable) StringUtils.toObservable(((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest(url).headers("cookie", AppUtils.getString("cookie")))
                .params("cardStatusType", cardStatus))
                .params("sort", 2))
                .params("pageNo", pageNo))
                .params("pageSize", pageSize)
                .converter(new CouponModelConvert()))).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {

            @Override
            public void _onError(String msg) {
                // The error is shown without hiding the loader, and no loader is shown on
                // subscribe either.
                getView().showMessage(msg);
            }

            @Override
            public void _onSubscribe(Disposable d) {
            }

            @Override
            public void _onNext(Object t) {
                // CouponModelConvert and handleResult must yield a GTorredorModel here, or this
                // cast fails.
                GTorredorModel model = (GTorredorModel) t;
                getView().showCoupons(model);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * status is sent as statusType with no sort parameter, to a different list URL from the method
     * above.
     */
    public void loadCouponsByStatusType(int status, int pageNo, int pageSize) {
        String url = ApiUrls.couponQueryListUrl;
        ((Observable) StringUtils.toObservable(((GetRequest) ((GetRequest) ((GetRequest) new GetRequest(url).headers("cookie", AppUtils.getString("cookie")))
                .params("statusType", status))
                .params("pageNo", pageNo))
                .params("pageSize", pageSize)
                .converter(new CouponListConvert()))).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {

            @Override
            public void _onError(String msg) {
                getView().showMessage(msg);
            }

            @Override
            public void _onSubscribe(Disposable d) {
            }

            @Override
            public void _onNext(Object t) {
                // The converted result must be a GTorredorModel2 for this cast to succeed.
                GTorredorModel2 model = (GTorredorModel2) t;
                getView().showCoupons2(model);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }
}
