package com.obvetor.changshua.merchants.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;
import com.obvetor.changshua.merchants.ui.activity.MachineInformationActivity;
import com.obvetor.changshua.merchants.ui.activity.MerchantsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The settlement account (bank card photo and recognition, bank branch, phone) completes the registration. */
public class SettlementAccountTest extends OnboardingTestBase {

    /** 13800000702 after the basic data step, as BasicDataActivity hands it on. */
    public void openAfterBasicData() throws Exception {
        loggedInAs("13800000702");
        JSONObject basic = new JSONObject();
        basic.put("mch_name", "静姐便利店");
        basic.put("area_code", "110100");
        basic.put("mcc", "5499");
        basic.put("addressDetail", "西单北大街1号");
        info("13800000702").put("basicData", basic);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BilingInformationActivtiy.class)
                .putExtra("loseDate", "2033-04-18").putExtra("owner_name", "李静")
                .putExtra("owner_cert_id", "440106198805120027").putExtra("mch_name", "静姐便利店")
                .putExtra("area_code", "110100").putExtra("addressDetail", "西单北大街1号").putExtra("mccNum", "5499");
        driver.start(intent, -1);
        await();
    }

    @Test
    public void settlementAccountRegistersTheMerchant() throws Exception {
        info("13800000702").put("signed", 1);
        openAfterBasicData();
        assertTrue(screen(), screen().contains("李静"));
        photograph("@add_card_no", "bankcard/bank-card.png", null);
        assertTrue(screen(), screen().contains("6222021234567890128"));
        driver.click("@tijiaoview");
        await();
        assertTrue(screen(), screen().contains("6222021234567890128"));
        driver.click("@rl_kaihushenshi");
        driver.click("确定");
        driver.click("@rl_kaihuzhihang");
        driver.click("中国工商银行北京西单支行");
        driver.click("@confirm");
        driver.type("@edt_phone", "13800000702");
        driver.click("@btn_next");
        await();
        assertTrue(screen(), driver.top() instanceof MachineInformationActivity);
        JSONObject info = info("13800000702");
        assertEquals(1, info.getIntValue("type"));
        assertEquals("静姐便利店", info.getString("businessName"));
        assertEquals("6222021234567890128", info.getJSONObject("settleAccount").getString("screenNum"));
        assertEquals("中国工商银行北京西单支行", info.getString("bankBranchName"));
        open(MerchantsActivity.class);
        await();
        assertTrue(screen(), screen().contains("小微商户") && screen().contains("DM100702") && screen().contains("6222 **** ****0128")
                && screen().contains("44**************27") && screen().contains(info.getString("createTime")));
    }

    @Test
    public void theCardNumberIsChecked() throws Exception {
        openAfterBasicData();
        driver.click("@btn_next");
        assertEquals("请上传银行卡", toast());
        photograph("@add_card_no", "bankcard/bank-card.png", null);
        driver.type("@duihuabanklishuraview", "622202123456");
        driver.click("@tijiaoview");
        assertEquals("请输入正确的银行卡号", toast());
        driver.click("@quxiaoview");
        photograph("@add_card_no", "plain.png", null);
        driver.click("手动填写");
        driver.type("@bank_num", "622202123456");
        driver.find("@edt_phone").requestFocus();
        driver.settle(300);
        assertEquals("请输入正确的卡号！", toast());
        driver.type("@bank_num", "6200000000000000");
        driver.find("@edt_phone").requestFocus();
        driver.settle(300);
        assertEquals("银行卡号有误，未查询到发卡行", toast());
        driver.type("@bank_num", "6217001234567890");
        driver.find("@edt_phone").requestFocus();
        driver.settle(300);
        driver.click("@btn_next");
        assertEquals("请选择开户支行", toast());
        driver.click("@rl_kaihushenshi");
        driver.click("确定");
        driver.click("@rl_kaihuzhihang");
        driver.click("中国工商银行北京西单支行");
        driver.click("@confirm");
        driver.click("@btn_next");
        assertEquals("请输入银行预留手机号", toast());
        driver.type("@edt_phone", "13800000702");
        driver.click("@btn_next");
        assertTrue(screen(), screen().contains("《商户服务协议》"));
        assertEquals(5, info("13800000702").getIntValue("type"));
    }
}
