/*
 * Handles face-verification SDK callbacks for the machine information screen. A successful
 * verification asks the device presenter to unbind using the activity's outTradeNo. Every failure
 * callback dismisses the custom dialog. All failures except a login error with no error object
 * also show a toast. onLoginSuccess does nothing.
 */
package app.ui.listener;

import com.brivivan.facebodywill.api.SandFaceWillListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.obvetor.changshua.merchants.ui.activity.MachineInformationActivity;

import app.torredor.presenter.DevicePresenter;
import app.ui.helper.LogUtils;
import app.util.ToastUtils2;

public class FaceVerifyListener implements SandFaceWillListener {
    public final MachineInformationActivity activity;

    public FaceVerifyListener(MachineInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, String s1) {
        // The second string argument is shown as the toast text as it is.
        activity.dismissCustomDialog();
        ToastUtils2.show(activity.activity, s1);
    }

    @Override
    public void onFaceVerifyFinish(String s, WbFaceVerifyResult wbFaceVerifyResult) {
        if (wbFaceVerifyResult != null) {
            if (wbFaceVerifyResult.isSuccess()) {
                LogUtils.debug("意愿性刷脸成功!" + wbFaceVerifyResult.toString());
                // This success path leaves the custom dialog open. onFaceVerifyResult is the other
                // callback here that dismisses it.
                wbFaceVerifyResult.toString();
                ((DevicePresenter) activity.presenter).unbindSn(activity.outTradeNo);
            } else {
                LogUtils.debug("意愿性刷脸失败!" + wbFaceVerifyResult.toString());
                WbFaceError error = wbFaceVerifyResult.getError();
                wbFaceVerifyResult.toString();
                // A failed result can come without an error object. That case gets the same
                // empty-result toast as a null result.
                if (error != null) {
                    activity.dismissCustomDialog();
                    ToastUtils2.show(activity.activity, "意愿性失败！" + error.getReason());
                    LogUtils.debug("失败详情：domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc()
                            + ";reason=" + error.getReason());
                } else {
                    activity.dismissCustomDialog();
                    LogUtils.debug("sdk返回error为空！");
                    ToastUtils2.show(activity.activity, "sdk返回结果为空！");
                }
            }
        } else {
            activity.dismissCustomDialog();
            ToastUtils2.show(activity.activity, "sdk返回结果为空！");
            LogUtils.debug("sdk返回结果为空！");
        }
    }

    @Override
    public void onFaceVerifyResult(String orderNo) {
        // Only closes the dialog; orderNo is not used.
        activity.dismissCustomDialog();
    }

    @Override
    public void onLoginError(String s, WbFaceError wbFaceError) {
        activity.dismissCustomDialog();
        if (wbFaceError != null) {
            LogUtils.error("登录失败！domain=" + wbFaceError.getDomain() + " ;code= " + wbFaceError.getCode() + " ;desc=" + wbFaceError.getDesc()
                    + ";reason=" + wbFaceError.getReason());
            // The domain check only chooses which log line is written; the toast below is the same
            // in both cases.
            if (wbFaceError.getDomain().equals("WBFaceErrorDomainParams")) {
                LogUtils.error("传入参数有误！" + wbFaceError.getDesc());
            } else {
                LogUtils.error("登录刷脸sdk失败！" + wbFaceError.getDesc());
            }
        } else {
            LogUtils.error("sdk返回error为空！");
        }
        // With a null error object, the user sees no toast, only the log line above.
        if (wbFaceError != null) {
            ToastUtils2.show(activity.activity, wbFaceError.getReason());
        }
    }

    @Override
    public void onLoginSuccess() {

    }
}
