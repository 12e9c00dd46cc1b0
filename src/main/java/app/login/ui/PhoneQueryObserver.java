/*
 * Completes one-click login once the phone query API answers. On success it decodes the Base64
 * mobile number and stores the logged-in flag and that number as the user name in app storage. It
 * then opens the main screen. On error it shows a failure toast and clears the login session.
 */
package app.login.ui;

import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.login.GQueryPhoneModel;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;

import app.util.ToastUtils2;
import app.common.AppUtils;

import android.util.Base64;

/**
 * Observer that listens for the result of the Phone Number Query API call.
 */
public class PhoneQueryObserver extends RxObserver {
    public final LoginActivity activity;

    public PhoneQueryObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onError(String error) {
        ToastUtils2.show(activity, "登录失败，切换其他登录方式！");
        activity.clearSession();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void _onNext(Object obj) {
        GQueryPhoneModel gQueryPhoneModel = (GQueryPhoneModel) obj;
        byte[] decode = Base64.decode(gQueryPhoneModel.getMobile(), Base64.DEFAULT);
        // The decoded bytes become text using the platform default charset.
        String userName = new String(decode);
        AppUtils.putBoolean("isLogin", true);
        AppUtils.putString("userName", userName);
        Intent intent = new Intent(activity, MainActivity.class);
        // Only the main screen is started; this observer does not finish the login activity.
        activity.startActivity(intent);
    }
}
