/*
 * Handles the one-click login authorization result on the splash screen. On code 1000, the token
 * parsed from the result JSON is sent with type 1 to ApiUrls.queryPhone, with scheduling and
 * RxResultHelper result handling applied, and the outcome goes to a SplashLoginObserver. Code 1011
 * goes straight to the login page. Any other code tries to show the innerDesc field of the result
 * as a toast, then goes to the login page.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.PostOneClickLogin;
import com.obvetor.changshua.merchants.model.login.ShanyanTokenModel;
import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;
import api.merchant.ApiUrls;
import app.ui.helper.LogUtils;
import app.util.ToastUtils2;

import org.json.JSONObject;

/**
 * 启动页（SpalshActivity）"一键登录"鉴权的回调。
 *   - code == 1000：取 token → 构建 PostOneClickLogin(token, type=1) → 请求一键登录，结果交给 SplashLoginObserver。
 *   - code == 1011：直接 goToLogin()。
 *   - 其它 code：提示 innerDesc 后 goToLogin()。
 */
public final class OneClickLoginCallback implements f.c.a.g.g_2 {
    private final SpalshActivity activity;

    public OneClickLoginCallback(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i, String s) {
        LogUtils.info("一键登录 code=" + i + " result=" + s);
        if (i == 1000) {
            // Parsed with fastjson into ShanyanTokenModel, and the token is used directly from
            // that parse.
            String token = JSON.parseObject(s, ShanyanTokenModel.class).getToken();
            PostOneClickLogin postOneClickLogin = new PostOneClickLogin();
            postOneClickLogin.setToken(token);
            postOneClickLogin.setType(1);
            // The request body is the Gson JSON of the model, carrying the token and type 1.
            ApiUrls.queryPhone(new Gson().toJson(postOneClickLogin))
                    .compose(RxSchedulersHelper.io_main())
                    .compose(RxResultHelper.handleResult())
                    .subscribe(new SplashLoginObserver(activity));
        } else if (i != 1011) {
            // The finally makes goToLogin run after the inner block in every case, including when
            // s is not valid JSON and the JSONObject constructor throws, which the inner catch
            // only logs.
            try {
                try {
                    // optString returns an empty string when innerDesc is missing, so the logged
                    // and shown text can be empty.
                    LogUtils.info("openLoginAuthshowShort2=" + new JSONObject(s).optString("innerDesc"));
                    ToastUtils2.show(activity, new JSONObject(s).optString("innerDesc"));
                } catch (Exception e) {
                    LogUtils.info("openLoginAuth Exception2=" + e);
                }
            } finally {
                activity.goToLogin();
            }
        } else {
            // Code 1011 skips the toast and only moves to the login page.
            activity.goToLogin();
        }
    }
}
