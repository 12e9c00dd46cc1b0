/*
 * Fetches one page of voucher log entries for a card voucher and shows them on the
 * CouponDetailsView. Both branches send a cookie-authenticated GET to the voucher log list with
 * the status, voucher id and paging values. The start and end times are added only when both are
 * given, and that branch parses the response with a different converter. The resulting Observable
 * then runs through io_main and handleResult, and every view call is guarded against a null view.
 */
package app.torredor.presenter;

import android.text.TextUtils;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.torredor.GTorredorDetailsModel;
import com.lzy.okgo.request.GetRequest;

import app.common.AppUtils;
import api.merchant.ApiUrls;
import api.merchant.MerchantApi;
import api.merchant.CouponDetailsConvert;
import api.merchant.CouponDetailsResponseConvert;
import app.util.text.StringUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CouponDetailsView;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CouponListPresenter extends BasePresenter<CouponDetailsView> {
    public void loadCoupons(int cardStatus, String couponId, int pageNo, int pageSize ,String startTime,String endTime){
        String url = MerchantApi.checkBoundUrl;
        Observable observable;
        // TextUtils.isEmpty treats null and "" alike. A range with either end missing, such as a
        // set startTime and a null endTime, falls to the unfiltered branch and is parsed by
        // CouponDetailsConvert.
        if(!TextUtils.isEmpty(startTime) &&!TextUtils.isEmpty(endTime)){
            observable = (Observable) StringUtils.toObservable(new GetRequest<ResponseData<GTorredorDetailsModel>>(ApiUrls.voucherLogListUrl).headers("cookie", AppUtils.getString("cookie"))
                    .params("cardStatus",cardStatus)
                    .params("cardVoucherId",couponId)
                    .params("startTime",startTime)
                    .params("endTime",endTime)
                    .params("pageNo",pageNo)
                    .params("pageSize",pageSize)
                    .converter(new CouponDetailsResponseConvert()));
        }else {
            observable = (Observable) StringUtils.toObservable(new GetRequest<ResponseData<GTorredorDetailsModel>>(ApiUrls.voucherLogListUrl).headers("cookie", AppUtils.getString("cookie"))
                    .params("cardStatus",cardStatus)
                    .params("cardVoucherId",couponId)
                    .params("pageNo",pageNo)
                    .params("pageSize",pageSize)
                    .converter(new CouponDetailsConvert()));
        }

        // The Observable from either branch is consumed the same way from here.
        observable.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object t) {
                        GTorredorDetailsModel model = (GTorredorDetailsModel) t;
                        // getView() may return null once the view is gone, so each callback checks
                        // it before use.
                        if(getView()!=null){
                            getView().showCouponDetails(model);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Only the message is shown here; hideLoading is called only from
                        // _onComplete.
                        if(getView()!=null){
                            getView().showMessage(msg);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                    }

                    @Override
                    public void _onComplete() {
                        if(getView()!=null){
                            getView().hideLoading();
                        }
                    }
                });
    }
}
