package com.obvetor.changshua.merchants.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;
import com.obvetor.changshua.merchants.ui.activity.MerchantsActivity;
import com.obvetor.changshua.merchants.ui.activity.SupplementInformationActivity;

import org.junit.Test;

/** Merchant info, supplement of industry and bank branch, upgrade of a small merchant. */
public class MerchantInfoTest extends MerchantTestBase {

    @Test
    public void merchantInfoShowsTypeAndSettlementModes() throws Exception {
        tile("13800000001", "商户信息");
        assertTrue(driver.top() instanceof MerchantsActivity);
        String screen = screen();
        assertTrue(screen, screen.contains("小微商户") && screen.contains("刷卡（T1）  扫码（D0）")
                && screen.contains("所属行业 | 便利店") && screen.contains("6214 **** ****1234"));
        assertTrue(screen, screen.contains("商户升级") && !screen.contains("营业执照号"));
    }

    @Test
    public void supplementCompletesIndustryAndBranch() throws Exception {
        home("13800000006");
        driver.click("立即完善");
        assertTrue(driver.top() instanceof SupplementInformationActivity);
        assertTrue(screen(), screen().contains("示例茶馆"));
        driver.click("@rl_hy");
        driver.click("餐饮服务");
        driver.click("@bt_confirm");
        driver.click("@query");
        driver.click("确定");
        driver.click("@rl_bank");
        driver.click("中国工商银行北京西单支行");
        driver.click("@confirm");
        driver.click("@btn_next");
        await();
        JSONObject info = info("13800000006");
        assertEquals("餐饮服务", info.getString("mccName"));
        assertEquals("中国工商银行北京西单支行", info.getString("bankBranchName"));
        assertEquals(1, info.getIntValue("isAdditional"));
        driver.click("商户信息");
        assertTrue(driver.top() instanceof MerchantsActivity);
        assertTrue(screen(), screen().contains("所属行业 | 餐饮服务"));
    }

    /** As far as MerchantUpgradeActivity's licence step: type chosen, licence photographed and recognised. */
    public void upgradeWithLicence(boolean enterprise) throws Exception {
        tile("13800000001", "商户信息");
        driver.click("商户升级");
        assertTrue(driver.top() instanceof MerchantUpgradeActivity);
        driver.click("@rl_choose");
        wheel(enterprise ? 1 : 0);
        driver.click("@tv_ok");
        photograph("@img_businesslicense", "licence/licence.png", null);
        assertTrue(screen(), screen().contains("广州市天河区张三便利店 | ") && screen().contains("2040-05-31"));
    }

    public void shopPhotos() throws Exception {
        for (String photo : new String[]{"@img_door_head", "@img_cashier_desk", "@img_indoor_setting"}) {
            photograph(photo, "plain.png", null);
        }
    }

    @Test
    public void upgradedMerchantShowsItsNewType() throws Exception {
        upgradeWithLicence(false);
        driver.click("2040-05-31");
        driver.click("长期");
        driver.click("保存");
        assertTrue(screen(), screen().contains("2020-06-01  至  长期"));
        shopPhotos();
        driver.click("@rl_city");
        driver.click("确定");
        driver.click("@rl_hy");
        driver.click("便利店");
        driver.click("@bt_confirm");
        driver.click("提交");
        await();
        JSONObject info = info("13800000001");
        assertEquals(2, info.getIntValue("merchantType"));
        assertEquals("广州市天河区张三便利店", info.getString("businessName"));
        assertEquals("长期", info.getString("licenseEnd"));
        assertTrue(driver.top() instanceof MerchantsActivity);
        String screen = screen();
        assertTrue(screen, screen.contains("个体工商户") && screen.contains("92440106MA5C00001K")
                && screen.contains("20200601-长期") && !screen.contains("商户升级"));
    }

    @Test
    public void enterpriseNeedsTheOpeningPermit() throws Exception {
        upgradeWithLicence(true);
        driver.click("保存");
        shopPhotos();
        driver.click("提交");
        assertEquals("请上传开户许可证", toast());
        photograph("@img_account_opening", "plain.png", null);
        driver.click("提交");
        assertEquals("请选择经营地区", toast());
        assertEquals(1, info("13800000001").getIntValue("merchantType"));
    }
}
