/*
 * Loads the data for a HomeView: banner ads, bound status, the message list and a notice. It also
 * registers the device token for push. Each method builds or gets an Observable, applies
 * RxSchedulersHelper.io_main() and subscribes an anonymous RxObserver. That observer casts the
 * emitted item and passes it to one view method. Four of the five requests read the cookie from
 * AppUtils, while bindAccount takes it as an argument. Only bindAccount goes through
 * RxResultHelper.handleResult(); the others rely only on their converters.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.HomeView;
import app.ui.helper.LogUtils;
import api.merchant.ApiUrls;
import api.merchant.BannerConvert;
import api.merchant.MerchantApi;
import api.merchant.MessageBeanConvert;
import api.merchant.MessageConvert;
import api.merchant.NoticeConverter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BannerData;
import com.obvetor.changshua.merchants.model.GNoticeModel;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;

import app.util.text.StringUtils;
import app.common.AppUtils;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @apiNote Presenter
 */
public class HomePresenter2 extends BasePresenter<HomeView> {


    /** @apiNote Banner */
    public void loadBanner() {
        // The request carries appType 2 and the stored cookie, and the item that BannerConvert
        // delivers must be a BannerData for the cast below.
        GetRequest<Object> request = new GetRequest<>(ApiUrls.advertisementsUrl);
        ((Observable) StringUtils.toObservable(request.params("appType", 2).headers("cookie", AppUtils.getString("cookie")).converter(new BannerConvert())))
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver() {
            // Only _onNext and _onError are overridden, so subscribe and completion use
            // RxObserver's own handling, and no loading indicator is managed here.
            @Override
            public void _onNext(Object o) {
                BannerData bannerData = (BannerData) o;
                getView().showBanner(bannerData);
            }

            @Override
            public void _onError(String error) {
                getView().showMessage(error);
            }
        });
    }

    /** @apiNote bindAccount */
    public void bindAccount(String cookie) {
        // This runs the same bound-status check as SettingsPresenter.bindCard, but here the
        // indicator is shown with empty text on subscribe and hidden in _onError.
        MerchantApi.checkBoundStatus(cookie).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object o) {
                        BoundBean payCoin = (BoundBean) o;
                        getView().showBound(payCoin);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onError(String error) {
                        getView().hideLoading();
                        getView().showMessage(error);
                    }

                    @Override
                    public void _onComplete() {
                    }
                });
    }

    /** @apiNote 消息列表 */
    public void loadMessages() {
        // The message list comes from carouselUrl with the same appType and cookie as the banner
        // request, and errors go only to showMessage.
        GetRequest<Object> request = new GetRequest<>(MerchantApi.carouselUrl);
        ((Observable) StringUtils.toObservable(request.params("appType", 2).headers("cookie", AppUtils.getString("cookie")).converter(new MessageConvert())))
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver() {
            @Override
            public void _onNext(Object o) {
                MessageBean messageBean = (MessageBean) o;
                getView().showMessageList(messageBean);
            }

            @Override
            public void _onError(String error) {
                getView().showMessage(error);
            }
        });
    }


    /** @apiNote 查询消息 */
    public void loadNotice() {
        // noticeShow works as a one-shot switch that defaults to false, so no request is made
        // until other code stores true.
        boolean show = AppUtils.getBoolean("noticeShow", false);
        LogUtils.debug("show=" + show);
        if (!show) return;
        // The flag is cleared before the request goes out. For example, a stored true sends one
        // request and resets the flag to false, so the next call returns early even if that
        // request failed.
        AppUtils.putBoolean("noticeShow", false);
        // The current local time, formatted down to the second with a space between date and time,
        // is appended straight onto noticesUrl.
        String noticeUrl = ApiUrls.noticesUrl + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        GetRequest<Object> request = new GetRequest<>(noticeUrl);
        ((Observable) StringUtils.toObservable(request.params("appType", 2).headers("cookie", AppUtils.getString("cookie")).converter(new NoticeConverter())))
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver() {
            @Override
            public void _onNext(Object o) {
                GNoticeModel noticeModel = (GNoticeModel) o;
                getView().showNotice(noticeModel);
            }

            @Override
            public void _onSubscribe(Disposable disposable) {
            }

            @Override
            public void _onError(String error) {
                // Notice errors go to showMessageY, not the showMessage used by the other
                // requests.
                getView().showMessageY(error);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /** @apiNote 注册推送设备 */
    public void uploadDeviceToken(String deviceToken) {
        String baseUrl = MerchantApi.baseUrl;
        String pushEnrollUrl = MerchantApi.pushEnrollUrl;
        // The body holds deviceToken and a deviceType of 2, and fastjson's toJSONString turns it
        // into the string that upJson sends.
        JSONObject jsonRequestParams = new JSONObject();
        jsonRequestParams.put("deviceToken", deviceToken);
        jsonRequestParams.put("deviceType", 2);
        // The request is typed for MessageBean, and the item that MessageBeanConvert delivers must
        // be a MessageBean for the cast in _onNext.
        PostRequest<MessageBean> request = new PostRequest<>(pushEnrollUrl);
        ((Observable) StringUtils.toObservable(request.headers("cookie", AppUtils.getString("cookie")).upJson(
                jsonRequestParams.toJSONString()).converter(new MessageBeanConvert())))
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver() {
            @Override
            public void _onNext(Object o) {
                MessageBean messageBean = (MessageBean) o;
                getView().showMessageBean(messageBean);
            }

            @Override
            public void _onError(String error) {
                getView().showMessage(error);
            }
        });
    }
}
