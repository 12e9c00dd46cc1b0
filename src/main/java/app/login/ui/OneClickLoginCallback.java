package app.login.ui;

import com.google.gson.Gson;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.PostOneClickLogin;
import com.obvetor.changshua.merchants.model.login.ShanyanTokenModel;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;

import app.api.ApiService;
import app.util.LogUtils;
import app.util.ToastUtils2;
import json.JsonUtils;
import quicklogin.listener.QuickLoginListener;

import org.json.JSONObject;

/**
 * Callback handler for the 1-click login process.
 */
public final class OneClickLoginCallback implements QuickLoginListener {
    public final LoginActivity activity;

    public OneClickLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginResult(int code, String result) {
        LoginActivity activity = this.activity;
        // A successful result carries the login token, so it is not written to the log
        LogUtils.log("一键登录 code=" + code + " result=" + (code == 1000 ? "***" : result));
        if (code == 1000) {
            String token = JsonUtils.parseObject(result, ShanyanTokenModel.class).getToken();
            PostOneClickLogin postOneClickLogin = new PostOneClickLogin();
            postOneClickLogin.setToken(token);
            postOneClickLogin.setType(1);
            ApiService.oneClickLogin(new Gson().toJson(postOneClickLogin)).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new PhoneQueryObserver(activity));
        } else {
            if (code != 1011) {
                try {
                    ToastUtils2.show(activity, new JSONObject(result).optString("innerDesc"));
                } catch (Exception e2) {
                } catch (Throwable th) {
                    activity.clearSession();
                    throw th;
                }
            }
            activity.clearSession();
        }
    }
}
