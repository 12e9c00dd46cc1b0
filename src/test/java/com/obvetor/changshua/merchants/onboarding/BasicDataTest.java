package com.obvetor.changshua.merchants.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;

import org.junit.Test;

/** The merchant's basic data (name, industry, area, address) after real-name verification. */
public class BasicDataTest extends OnboardingTestBase {

    @Test
    public void basicDataGoesOnToTheSettlementAccount() throws Exception {
        loggedInAs("13800000702");
        open(BasicDataActivity.class);
        assertTrue(screen(), screen().contains("**静"));
        assertTrue(screen(), screen().contains("44************27"));
        driver.type("@mEdtBusinessName", "静姐便利店");
        driver.click("@rl_hyType");
        driver.click("便利店");
        driver.click("@bt_confirm");
        driver.click("@rl_city");
        driver.click("确定");
        assertTrue(screen(), screen().contains("北京市北京市"));
        driver.type("@edt_detailed_address", "西单北大街1号");
        driver.click("@btn_next");
        await();
        Activity next = driver.top();
        assertTrue(screen(), next instanceof BilingInformationActivtiy);
        assertEquals("静姐便利店", next.getIntent().getStringExtra("mch_name"));
        assertEquals("110100", next.getIntent().getStringExtra("area_code"));
        assertEquals("5499", next.getIntent().getStringExtra("mccNum"));
        assertEquals("静姐便利店", info("13800000702").getJSONObject("basicData").getString("mch_name"));
    }

    @Test
    public void requiredFieldsAreAskedForInTurn() throws Exception {
        loggedInAs("13800000702");
        open(BasicDataActivity.class);
        driver.click("@btn_next");
        assertEquals("请填写商户名称", toast());
        driver.type("@mEdtBusinessName", "静姐便利店");
        driver.click("@btn_next");
        assertEquals("请选择行业类型", toast());
        driver.click("@rl_hyType");
        driver.type("@etSearch", "餐饮");
        driver.click("搜索");
        assertTrue(screen(), driver.texts().contains("餐饮服务") && !driver.texts().contains("便利店"));
        driver.click("@bt_confirm");
        assertEquals("请选择行业类型！", toast());
        // a new search drops the choice that it no longer lists
        driver.click("餐饮服务");
        driver.type("@etSearch", "便利");
        driver.click("搜索");
        driver.click("@bt_confirm");
        assertEquals("请选择行业类型！", toast());
        driver.type("@etSearch", "餐饮");
        driver.click("搜索");
        driver.click("餐饮服务");
        driver.click("@bt_confirm");
        driver.click("@btn_next");
        assertEquals("请选择地区", toast());
        driver.click("@rl_city");
        driver.click("确定");
        driver.click("@btn_next");
        assertEquals("请填写详细地址", toast());
        assertEquals(null, info("13800000702").getJSONObject("basicData"));
    }
}
