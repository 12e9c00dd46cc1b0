/*
 * Receives callbacks from the face-verification SDK for the home fragment. Errors, login failures
 * and failed or empty results dismiss the fragment's loading dialog and tell the user with a
 * toast, logging the error fields where present. A successful result sends the fragment's
 * merchantOrderNo to MerchantApi.queryWillingVerify. The response then goes to an
 * ActionCompleteObserver built on the fragment's presenter, so that presenter must be a
 * HomePresenter2. Login success does nothing, and the plain result message only closes the dialog.
 */
package app.ui.listeners;

import com.brivivan.facebodywill.api.SandFaceWillListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import api.merchant.MerchantApi;
import app.torredor.presenter.ActionCompleteObserver;
import app.torredor.presenter.HomePresenter2;
import app.ui.helper.LogUtils;
import app.util.ToastUtils2;

public class FaceVerifyListener implements SandFaceWillListener {

    public final HomeFragment fragment;

    public FaceVerifyListener(HomeFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * SDK出错时回调
     *
     * @param errorCode  错误码
     * @param reasonInfo 错误说明
     */
    @Override
    public void onError(String errorCode, String reasonInfo) {

        fragment.dismissLoadingDialog();
        ToastUtils2.show(fragment.getActivity(), reasonInfo);
    }

    @Override
    public void onFaceVerifyResult(String resultMessage) {
        // The message is not used here; success or failure is decided in onFaceVerifyFinish.
        fragment.dismissLoadingDialog();

    }

    /**
     * 刷脸完成（成功失败都会回调）
     */
    @Override
    public void onFaceVerifyFinish(String s, WbFaceVerifyResult wbFaceVerifyResult) {
        // There are three outcomes: a null result, success, and failure with or without an error
        // object. Every path except success dismisses the loading dialog in this method.
        if (wbFaceVerifyResult != null) {
            if (wbFaceVerifyResult.isSuccess()) {
                LogUtils.debug("意愿性刷脸成功!" + wbFaceVerifyResult.toString());
                wbFaceVerifyResult.toString();
                // On success the loading dialog is left open here. The request passes through the
                // two compose transformers, and the ActionCompleteObserver receives the result.
                // The cast throws ClassCastException if the presenter is not a HomePresenter2.
                MerchantApi.queryWillingVerify(fragment.merchantOrderNo)
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new ActionCompleteObserver((HomePresenter2) fragment.presenter));
            } else {
                LogUtils.debug("意愿性刷脸失败!" + wbFaceVerifyResult.toString());
                WbFaceError error = wbFaceVerifyResult.getError();
                wbFaceVerifyResult.toString();
                if (error != null) {
                    fragment.dismissLoadingDialog();
                    // The toast shows only the reason after the fixed prefix; domain, code and
                    // description go to the debug log.
                    ToastUtils2.show(fragment.getActivity(), new StringBuilder().append("意愿性失败！")
                            .append(error.getReason())
                            .toString());
                    LogUtils.debug("失败详情：domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                } else {
                    fragment.dismissLoadingDialog();
                    LogUtils.debug("sdk返回error为空！");
                    ToastUtils2.show(fragment.getActivity(), "sdk返回结果为空！");
                }
            }
        } else {
            fragment.dismissLoadingDialog();
            ToastUtils2.show(fragment.getActivity(), "sdk返回结果为空！");
            LogUtils.debug("sdk返回结果为空！");
        }


    }

    @Override
    public void onLoginSuccess() {

    }

    /**
     * 登录失败
     */
    @Override
    public void onLoginError(String s, WbFaceError wbFaceError) {

        fragment.dismissLoadingDialog();
        // A domain equal to WBFaceErrorDomainParams is logged as wrong input parameters; any other
        // domain is logged as an SDK login failure.
        if (wbFaceError != null) {
            LogUtils.error(new StringBuilder().append("登录失败！")
                    .append("domain=").append(wbFaceError.getDomain())
                    .append(" ;code= ").append(wbFaceError.getCode())
                    .append(" ;desc=").append(wbFaceError.getDesc())
                    .append(";reason=").append(wbFaceError.getReason())
                    .toString());
            if (wbFaceError.getDomain().equals("WBFaceErrorDomainParams")) {
                LogUtils.error(new StringBuilder().append("传入参数有误！")
                        .append(wbFaceError.getDesc())
                        .toString());
            } else {
                LogUtils.error(new StringBuilder()
                        .append("登录刷脸sdk失败！")
                        .append(wbFaceError.getDesc())
                        .toString());
            }
        } else {
            LogUtils.error("sdk返回error为空！");
        }
        // The user sees a toast only when an error object exists; a null error is only logged.
        if (wbFaceError != null) {
            ToastUtils2.show(fragment.getActivity(), wbFaceError.getReason());
        }
    }
}
