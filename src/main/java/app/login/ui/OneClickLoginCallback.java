/*
 * Handles the result of a one-click login attempt. On code 1000 it pulls the token out of the JSON
 * result and wraps it, with type 1, in a request body. That body is posted to the phone query API
 * on an IO thread, and results are delivered on the main thread to PhoneQueryObserver. Any other
 * code clears the login session, first showing the result's innerDesc as a toast unless the code
 * is 1011.
 */
package app.login.ui;

import com.google.gson.Gson;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.PostOneClickLogin;
import com.obvetor.changshua.merchants.model.login.ShanyanTokenModel;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;

import api.merchant.ApiUrls;
import app.ui.helper.LogUtils;
import app.util.ToastUtils2;
import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * Callback handler for the 1-click login process.
 */
public final class OneClickLoginCallback implements f.c.a.g.g_2 {
    public final LoginActivity activity;

    public OneClickLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int code, String result) {
        LoginActivity activity = this.activity;
        // A successful result carries the login token, so it is not written to the log
        LogUtils.debug("一键登录 code=" + code + " result=" + (code == 1000 ? "***" : result));
        if (code == 1000) {
            // The token is read from the result with fastjson, while the request body below is
            // serialized with Gson.
            String token = JSON.parseObject(result, ShanyanTokenModel.class).getToken();
            PostOneClickLogin postOneClickLogin = new PostOneClickLogin();
            postOneClickLogin.setToken(token);
            postOneClickLogin.setType(1);
            ApiUrls.queryPhone(new Gson().toJson(postOneClickLogin)).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new PhoneQueryObserver(activity));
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
