/*
 * Observer for the splash screen's login request. A response carries a Base64-encoded mobile
 * number, which is decoded and stored with the logged-in flag before MainActivity opens. An error
 * shows a toast and sends the user to another login path through goToLogin.
 */
package app.ui.listener;

import android.content.Intent;

import androidx.annotation.RequiresApi;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.login.GQueryPhoneModel;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;

import android.util.Base64;

import app.common.AppUtils;
import app.util.ToastUtils2;

public class SplashLoginObserver extends RxObserver {
    public final SpalshActivity activity;

    public SplashLoginObserver(SpalshActivity spalshActivity) {
        this.activity = spalshActivity;
    }

    @Override
    @RequiresApi(api = 26)
    public void _onNext(Object obj) {
        GQueryPhoneModel gQueryPhoneModel = (GQueryPhoneModel) obj;
        // Base64.DEFAULT accepts line breaks in the input. The decoded bytes become text in the
        // platform's default charset.
        byte[] decode = Base64.decode(gQueryPhoneModel.getMobile(), Base64.DEFAULT);
        String mobile = new String(decode);
        // Both values are written before MainActivity is started.
        AppUtils.putBoolean("isLogin", true);
        AppUtils.putString("userName", mobile);
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    }

    @Override
    public void _onError(String str) {
        ToastUtils2.show(this.activity, "登录失败，切换其他登录方式！");
        this.activity.goToLogin();
    }
}
