package com.obvetor.changshua.merchants.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvetor.changshua.merchants.AppTestBase;
import com.obvetor.changshua.merchants.ui.activity.login.ForgetPassActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reset the password with an SMS code. */
public class ForgetPassTest extends AppTestBase {

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), -1);
        driver.click("忘记密码");
        assertTrue(driver.top() instanceof ForgetPassActivity);
        driver.type("@phone", "13800000001");
        driver.click("获取验证码");
        driver.type("@sms_code", server.state.sms.get("13800000001:reset").code);
        driver.type("@pass", "changed123");
        driver.click("确定");
        assertEquals("设置新密码完成！", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
        driver.type("@login_phone", "13800000001");
        driver.type("@login_pass", "merchant123");
        driver.click("@login");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("changed123", server.state.merchants.get("13800000001").password);
    }

    @Test
    public void unknownPhoneGetsNoCode() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ForgetPassActivity.class), -1);
        driver.type("@phone", "13900000000");
        driver.click("获取验证码");
        assertEquals("该账号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.sms.isEmpty());
    }
}
