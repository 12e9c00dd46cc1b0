/*
 * Runs three separate requests for the MerchantInfoView: the app version, the coupon total and the
 * bound status of the account. Each one applies RxSchedulersHelper.io_main() and then
 * RxResultHelper.handleResult(). An anonymous RxObserver then casts the emitted item and passes it
 * to one view method, with a matching error callback for failures. The presenter keeps no state of
 * its own, so the three calls can be made in any order. Only loadCouponNumber builds its own
 * request; the other two take a ready Observable from ApiUrls or MerchantApi.
 */
package app.presenter.home.upload;

import com.lzy.okgo.request.GetRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.torredor.GCopunosNumModel;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import api.merchant.ApiUrls;
import api.merchant.CouponNumConverter;
import api.merchant.MerchantApi;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.MerchantInfoView;
import app.common.AppUtils;
import app.util.text.StringUtils;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * @apiNote Presenter
 */
public class SettingsPresenter extends BasePresenter<MerchantInfoView> {

    /**
     * @apiNote 查询版本
     */
    public void loadVersion() {
        // Errors arrive in _onError as a string and go to showVersionError. This call does not
        // show a loading indicator when it subscribes.
        ApiUrls.fetchAppVersion().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object o) {
                        // The item that passes handleResult must be a GVerson, or the cast throws.
                        GVerson model = (GVerson) o;
                        getView().showVersion(model);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void _onError(String error) {
                        getView().showVersionError(error);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * @apiNote 查询优惠券总数
     */
    public void loadCouponNumber() {
        // Unlike bindCard, this call reads the cookie from AppUtils storage. CouponNumConverter
        // shapes the response before the scheduler and result transformers are applied.
        GetRequest<Object> request = new GetRequest<>(MerchantApi.myNumUrl);
        ((Observable) StringUtils.toObservable(request.headers("cookie", AppUtils.getString("cookie")).converter(new CouponNumConverter())))
                .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver() {
            @Override
            public void _onNext(Object o) {
                GCopunosNumModel model = (GCopunosNumModel) o;
                // This assumes the converted item is a GCopunosNumModel.
                getView().showCopunosNum(model);
            }

            @Override
            public void _onSubscribe(Disposable disposable) {
            }

            @Override
            public void _onError(String error) {
                // A failure is reported twice, once through the coupon-specific callback and once
                // as a general message.
                getView().showCouponNumError(error);
                getView().showMessage(error);
            }

            @Override
            public void _onComplete() {
                // On completion this call clears the view flag with Boolean.FALSE instead of
                // hiding a loading indicator.
                getView().showFlag(Boolean.FALSE);
            }
        });
    }

    /**
     * @apiNote bindCard
     */
    public void bindCard(String cookie) {
        // The caller supplies the cookie, and it goes straight to checkBoundStatus instead of
        // being read from storage.
        MerchantApi.checkBoundStatus(cookie).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {

                    @Override
                    public void _onNext(Object o) {
                        BoundBean boundBean = (BoundBean) o;
                        getView().showBound(boundBean);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void _onError(String error) {
                        // Like the coupon error path, a bound-status failure reaches both its own
                        // callback and showMessage.
                        getView().showBoundError(error);
                        getView().showMessage(error);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}
