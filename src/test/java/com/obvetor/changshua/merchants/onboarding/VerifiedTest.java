package com.obvetor.changshua.merchants.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;

import org.junit.Test;

/** Real-name verification with ID photos, recognition, expiry date and submit. */
public class VerifiedTest extends OnboardingTestBase {

    @Test
    public void verifyingWithIdPhotosGoesOnToBasicData() throws Exception {
        loggedInAs("13800000701");
        open(VerifiedActivity.class);
        photograph("@front_of_id_card", "idcard/id-card.png", "拍照上传");
        assertTrue(screen(), screen().contains("王小明"));
        assertTrue(screen(), screen().contains("11010519900307283X"));
        driver.click("@confirm_btn");
        photograph("@reverse_side_of_id_card", "idcard/id-card.png", "拍照上传");
        assertTrue(screen(), screen().contains("2036年08月15日"));
        driver.click("@confirm_btn");
        driver.click("@submit_btn");
        assertTrue(screen(), driver.top() instanceof BasicDataActivity);
        assertEquals(1, info("13800000701").getIntValue("certifyStatus"));
        assertEquals(5, info("13800000701").getIntValue("type"));
        assertEquals("11010519900307283X", info("13800000701").getJSONObject("identity").getString("accountNum"));
        assertEquals("2036-08-15 00:00:00", info("13800000701").getJSONObject("identity").getString("expireTime"));
    }

    /** Shoots the ID card's front with the sample and confirms the (corrected) name and number. */
    public void front(String sample, String name, String number) throws Exception {
        photograph("@front_of_id_card", sample, "拍照上传");
        driver.type("@ed_name", name);
        driver.type("@idcard_number", number);
        driver.click("@confirm_btn");
    }

    @Test
    public void photosAndIdFieldsAreRequired() throws Exception {
        open(VerifiedActivity.class);
        photograph("@front_of_id_card", "idcard/id-card.png", "拍照上传");
        assertEquals("登录已失效，请重新登录", toast());
        loggedInAs("13800000701");
        driver.click("@submit_btn");
        assertEquals("请上传身份证正面", toast());
        photograph("@front_of_id_card", "plain.png", "拍照上传");
        driver.click("@confirm_btn");
        assertEquals("请输入姓名", toast());
        driver.type("@ed_name", "王小明");
        driver.click("@confirm_btn");
        assertEquals("请输入身份证号", toast());
        driver.type("@idcard_number", "11010519900307");
        driver.click("@confirm_btn");
        assertEquals("身份证号位数必须15-18位", toast());
        driver.type("@idcard_number", "11010519900307283X");
        driver.click("@confirm_btn");
        assertEquals("保存成功", toast());
        driver.click("@submit_btn");
        assertEquals("请上传身份证反面", toast());
        assertEquals(0, info("13800000701").getIntValue("certifyStatus"));
    }

    @Test
    public void anExpiredIdCardIsRefusedAndALongTermOneAccepted() throws Exception {
        loggedInAs("13800000701");
        open(VerifiedActivity.class);
        front("idcard/id-card.png", "王小明", "11010519900307283X");
        photograph("@reverse_side_of_id_card", "id-card-expired.png", "拍照上传");
        driver.click("@confirm_btn");
        driver.click("@submit_btn");
        assertEquals("身份证已过期", toast());
        // the refused request's loading dialog is gone with it
        assertNull(((VerifiedActivity) driver.top()).loadingDialog);
        assertEquals(0, info("13800000701").getIntValue("certifyStatus"));
        photograph("@reverse_side_of_id_card", "id-card-expired.png", "拍照上传");
        driver.click("@ed_name");
        driver.click("长期");
        driver.click("@confirm_btn");
        assertEquals("长期", ((android.widget.TextView) driver.find("@time")).getText().toString());
        driver.click("@submit_btn");
        assertTrue(screen(), driver.top() instanceof BasicDataActivity);
        assertEquals("2999-12-12 00:00:00", info("13800000701").getJSONObject("identity").getString("expireTime"));
    }

    @Test
    public void anIdCardOfAnotherAccountOrOfASalesmansMerchant() throws Exception {
        loggedInAs("13800000701");
        open(VerifiedActivity.class);
        front("idcard/id-card.png", "李静", "440106198805120027");
        photograph("@reverse_side_of_id_card", "idcard/id-card.png", "拍照上传");
        driver.click("@confirm_btn");
        driver.click("@submit_btn");
        assertTrue(screen(), screen().contains("该身份证注册商户并已绑定账号13800000702可直接登录使用"));
        driver.click("我知道了");
        front("idcard/id-card.png", "赵强", "310101198507070011");
        driver.click("@submit_btn");
        assertTrue(screen(), screen().contains("示例五金店"));
        assertTrue(screen(), screen().contains("DM7001"));
        driver.click("确认绑定");
        assertEquals("绑定成功", toast());
        assertTrue(driver.stack.isEmpty());
        assertEquals(1, info("13800000701").getIntValue("type"));
        assertEquals("示例五金店", info("13800000701").getString("businessName"));
    }
}
