package com.obvetor.changshua.merchants.terminals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.obvetor.changshua.merchants.ui.activity.MagneticActivity;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import merchant.server.TerminalRoutes;

/** Authenticating a magnetic-stripe card with the card's and the holder's photos and an SMS code. */
public class MagneticTest extends TerminalsTestBase {

    /** Opens the screen from the home tab; the card and the holder's ID card come from their photos. */
    public void photographed() throws Exception {
        driver.click("磁条卡认证");
        point("picture.gallery.dir", "onboarding/bankcard");
        driver.click("@bank_carmen_btn");
        if (driver.top() instanceof MagneticActivity) {
            driver.allow();
        }
        driver.click("@photoGraph");
        point("picture.gallery.dir", "onboarding/idcard");
        driver.click("@card_carmen_btn");
        driver.click("@photoGraph");
        driver.type("@bank_num", "13912345678");
        driver.click("获取验证码");
    }

    public String smsCode() {
        return server.state.sms.get("13912345678:" + TerminalRoutes.SMS_PURPOSE).code;
    }

    @Test
    public void aCardIsAuthenticated() throws Exception {
        home("13800000801");
        driver.click("@btn_close");
        photographed();
        assertTrue(screen(), screen().contains("卡号 | 6222021234567890128 | 姓名 | 王小明 | 身份证号 | 11010519900307283X"));
        driver.type("@edt_phone", smsCode());
        driver.click("下一步");
        assertTrue(ShadowToast.showedToast("认证成功!"));
        assertTrue(driver.top() instanceof MainActivity);
        JSONArray cards = info("13800000801").getJSONArray("magneticCards");
        assertEquals("6222021234567890128", cards.getJSONObject(0).getString("cardNumber"));
        assertEquals("11010519900307283X", cards.getJSONObject(0).getString("idCard"));
    }

    @Test
    public void aWrongCodeOrACardAlreadyAuthenticatedIsRefused() throws Exception {
        home("13800000801");
        driver.click("@btn_close");
        photographed();
        String code = smsCode();
        driver.type("@edt_phone", code.equals("000000") ? "111111" : "000000");
        driver.click("下一步");
        assertEquals("短信验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof MagneticActivity);

        driver.type("@edt_phone", code);
        driver.click("下一步");
        photographed();
        driver.type("@edt_phone", smsCode());
        driver.click("下一步");
        assertEquals("该卡已认证", ShadowToast.getTextOfLatestToast());
        assertEquals(1, info("13800000801").getJSONArray("magneticCards").size());
    }
}
