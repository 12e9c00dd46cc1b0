package com.obvetor.changshua.merchants.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvetor.changshua.merchants.AppTestBase;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.login.ForgetPassActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.common.AppUtils;

/** Password login and one-click login, from the start. */
public class LoginTest extends AppTestBase {

    public void toLogin() throws Exception {
        driver.launch();
        driver.click("同意");
        assertTrue(driver.top() instanceof LoginActivity);
    }

    public void login(String phone, String password) {
        driver.type("@login_phone", phone);
        driver.type("@login_pass", password);
        driver.click("@login");
    }

    @Test
    public void passwordLoginKeepsTheSessionAndOpensTheMainScreen() throws Exception {
        toLogin();
        login("13800000001", "merchant123");
        assertTrue(driver.top() instanceof MainActivity);
        String cookie = AppUtils.getString("cookie");
        assertEquals("13800000001", server.state.sessions.get(cookie.substring(cookie.indexOf('=') + 1)));
        assertEquals("13800000001", AppUtils.getString("remberUserName"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        toLogin();
        login("13800000001", "wrongpass1");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals("", AppUtils.getString("cookie"));
    }

    @Test
    public void unregisteredPhoneAndMissingPasswordAreTold() throws Exception {
        toLogin();
        login("13900000000", "whatever12");
        assertEquals("该账号未注册！", ShadowToast.getTextOfLatestToast());
        login("13800000002", "whatever12");
        assertTrue(driver.top() instanceof ForgetPassActivity);
    }

    @Test
    public void theAppChecksTheFieldsBeforeAsking() throws Exception {
        toLogin();
        login("1380000", "merchant123");
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        login("13800000001", "short");
        assertEquals("请输入密码为8-20位的字符！", ShadowToast.getTextOfLatestToast());
        driver.type("@login_pass", "");
        ShadowToast.reset();
        driver.click("@login");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.sessions.isEmpty());
    }

    @Test
    public void oneClickLoginIsNotAvailableSoPasswordLoginStays() throws Exception {
        toLogin();
        driver.click("本机号码一键登录");
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertTrue(driver.top() instanceof LoginActivity);
    }
}
