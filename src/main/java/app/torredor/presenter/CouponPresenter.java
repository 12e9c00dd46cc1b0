/*
 * Lists the merchant's cards and saves their deduction order, sending the cookie read at call time
 * with each request. getCouponList sends a paged GET whose result goes through handleResult to a
 * CouponModelObserver. setSortSettings posts a JSON body and, without handleResult, hands the
 * converted response to a SettingObserver. Both observers report to this presenter's
 * CouponListView.
 */
package app.torredor.presenter;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import app.common.AppUtils;
import api.merchant.ApiUrls;
import api.merchant.CouponModelResponseConvert;
import api.merchant.RawResponseConvert;
import app.util.text.StringUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CouponListView;
import io.reactivex.Observable;

/**
 * Holds no state: each call builds a new request and a new observer. Two calls therefore run
 * independently, and both update the same view.
 */
public class CouponPresenter extends BasePresenter<CouponListView> {

    /** One page of the merchant's cards of the given status, in the given sort (2 = deduction order). */
    public void getCouponList(int pageNo, int pageSize, int cardStatus, int sort) {
        ((Observable) StringUtils.toObservable(((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest(ApiUrls.voucherQueryListUrl).headers("cookie", AppUtils.getString("cookie")))
                .params("cardStatusType", cardStatus))
                .params("sort", sort))
                .params("pageNo", pageNo))
                .params("pageSize", pageSize)
                .converter(new CouponModelResponseConvert()))).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new CouponModelObserver(this));
    }

    /** Saves the deduction order: json is the list of card ids, first deducted first. */
    public void setSortSettings(String json) {
        ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) StringUtils.postJson(ApiUrls.voucherDeductionOrderUrl, json)
                .headers("cookie", AppUtils.getString("cookie")))
                .converter(new RawResponseConvert())))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new SettingObserver(this));
    }
}
