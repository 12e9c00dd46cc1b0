package com.obvetor.changshua.merchants.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.obvetor.changshua.merchants.AppTestBase;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.login.RegisterActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code, and the rules it rests on. */
public class RegisterTest extends AppTestBase {
    public static final String PHONE = "13900000009";

    public void toRegister() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), -1);
        driver.click("注册账号");
        assertTrue(driver.top() instanceof RegisterActivity);
    }

    public String code() {
        return server.state.sms.get(PHONE + ":register").code;
    }

    /** Waits out the 60 s countdown and asks for a code again. */
    public void resend() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        driver.click("@get_sms");
    }

    public void fill(String code, String password) {
        driver.type("@sms_code", code);
        driver.type("@register_pass", password);
        driver.click("@register");
    }

    @Test
    public void registeredMerchantCanLogIn() throws Exception {
        toRegister();
        driver.type("@register_phone", PHONE);
        driver.click("获取验证码");
        assertEquals("验证码发送成功，请注意查收！", ShadowToast.getTextOfLatestToast());
        driver.click("@register_remember_password_icon");
        fill(code(), "newpass123");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals("newpass123", server.state.merchants.get(PHONE).password);
    }

    @Test
    public void wrongOrExpiredCodeIsRefused() throws Exception {
        toRegister();
        driver.type("@register_phone", PHONE);
        driver.click("获取验证码");
        driver.click("@register_remember_password_icon");
        String code = code();
        fill(code.equals("000000") ? "111111" : "000000", "newpass123");
        assertEquals("短信验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        server.state.clock = () -> System.currentTimeMillis() + 6 * 60 * 1000;
        fill(code, "newpass123");
        assertEquals("短信验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(server.state.merchants.containsKey(PHONE));
    }

    @Test
    public void theAppChecksPasswordAndAgreementFirst() throws Exception {
        toRegister();
        driver.type("@register_phone", PHONE);
        driver.click("获取验证码");
        fill(code(), "short");
        assertEquals("请输入密码为8-20位的字符！", ShadowToast.getTextOfLatestToast());
        fill(code(), "newpass123");
        assertEquals("请阅读并勾选注册协议！", ShadowToast.getTextOfLatestToast());
        driver.type("@register_phone", "13800000001");
        resend();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatedSendsAskForTheImageCaptcha() throws Exception {
        toRegister();
        driver.type("@register_phone", PHONE);
        driver.click("获取验证码");
        for (int i = 0; i < 3; i++) {
            resend();
        }
        RegisterActivity activity = (RegisterActivity) driver.top();
        assertNotNull(activity.captchaDialog);
        assertTrue(activity.captchaDialog.isShowing());
        String key = activity.captchaKey;
        driver.type("@captcha_et", server.captchaText(key));
        driver.click("@confirm");
        assertFalse(activity.captchaDialog.isShowing());
        assertEquals("验证码发送成功，请注意查收！", ShadowToast.getTextOfLatestToast());
    }
}
