/*
 * Routes the results of the willingness face-verification SDK back into AddTerminalActivity. A
 * successful verification result is the only path that moves on: it asks the activity's
 * DevicePresenter to unbind using activity.outTradeNo. Login errors, failed or null results and
 * generic errors close the activity's loading dialog and log the problem, and all but the
 * null-error login case show a toast. The success path does not close the dialog here. Everything
 * the listener reads (presenter, outTradeNo, activity.activity, the dialog) comes from the single
 * activity it holds.
 */
package app.ui.listener;

import com.brivivan.facebodywill.api.SandFaceWillListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.obvetor.changshua.merchants.ui.activity.AddTerminalActivity;
import app.torredor.presenter.DevicePresenter;
import app.util.text.StringUtils;
import app.ui.helper.LogUtils;
import app.util.ToastUtils2;

/**
 * AddTerminalActivity 的意愿性刷脸回调：
 *   刷脸成功后以 outTradeNo 调用 requestUnbindSn，其余情况关闭等待框并提示/记录错误。
 */
public class AddTerminalFaceVerifyListener implements SandFaceWillListener {
    private final AddTerminalActivity activity;

    public AddTerminalFaceVerifyListener(AddTerminalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginError(String orderNo, WbFaceError error) {
        // The dialog is closed before any logging, so it goes away even when the SDK passes a null
        // error.
        activity.dismissCustomDialog();
        if (error != null) {
            LogUtils.error(StringUtils.createBuilder("登录失败！domain=").append(error.getDomain())
                    .append(" ;code= ").append(error.getCode())
                    .append(" ;desc=").append(error.getDesc())
                    .append(";reason=").append(error.getReason()).toString());

            // The domain is compared as a literal string. Only that one domain gets the
            // parameter-error log line, and every other domain falls to the generic SDK login
            // failure line.
            if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                //传入的参数有误，详情请查看wbFaceError.getDesc()
                LogUtils.error(StringUtils.createBuilder("传入参数有误！")
                        .append(error.getDesc()).toString());
            } else {
                //其他错误，详情请查看wbFaceError.getDesc()
                LogUtils.error(StringUtils.createBuilder("登录刷脸sdk失败！")
                        .append(error.getDesc()).toString());
            }
        } else {
            LogUtils.error("sdk返回error为空！");
        }
        // The toast needs a non-null error. For a null error the user sees nothing, and only the
        // log line above records it.
        if (error != null) {
            ToastUtils2.show(activity.activity, error.getReason());
        }
    }

    /**
     * Left empty, so a successful login changes no UI state in this listener.
     */
    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onFaceVerifyFinish(String orderNo, WbFaceVerifyResult result) {
        if (result != null) {
            // On success the dialog stays open and unbindSn is called. This cast needs
            // activity.presenter to be a DevicePresenter.
            if (result.isSuccess()) {
                LogUtils.info(StringUtils.createBuilder("意愿性刷脸成功!").append(result.toString()).toString());
                result.toString();
                ((DevicePresenter) activity.presenter).unbindSn(activity.outTradeNo);

            } else {
                LogUtils.info(StringUtils.createBuilder("意愿性刷脸失败!").append(result.toString()).toString());
                WbFaceError error = result.getError();
                result.toString();
                // A failed result may carry no error object. Both branches close the dialog, but
                // only the non-null case can show the reason in the toast.
                if (error != null) {
                    activity.dismissCustomDialog();
                    ToastUtils2.show(activity.activity, StringUtils.createBuilder("意愿性失败！").append(error.getReason()).toString());
                    LogUtils.info("失败详情：domain=" + error.getDomain() + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());

                } else {
                    activity.dismissCustomDialog();
                    LogUtils.info("sdk返回error为空！");
                    ToastUtils2.show(activity.activity, "sdk返回结果为空！");
                }
            }
        } else {
            activity.dismissCustomDialog();
            ToastUtils2.show(activity.activity, "sdk返回结果为空！");
            LogUtils.info("sdk返回结果为空！");
        }
    }

    /**
     * This callback only closes the loading dialog, whatever the order number.
     */
    @Override
    public void onFaceVerifyResult(String orderNo) {
        activity.dismissCustomDialog();
    }

    /**
     * The raw err text from the SDK is shown to the user as is.
     */
    @Override
    public void onError(String domain, String err) {
        activity.dismissCustomDialog();
        ToastUtils2.show(activity.activity, err);
    }
}
