package com.obvetor.changshua.merchants.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.RealnameinformationActivity;
import com.obvetor.changshua.merchants.ui.activity.UpdateVerifiedActivity;

import org.junit.Test;

/** The verified identity, and renewing its ID card photos and expiry. */
public class RealNameInfoTest extends OnboardingTestBase {

    @Test
    public void realNameInfoShowsTheIdentityMasked() throws Exception {
        loggedInAs("13800000702");
        open(RealnameinformationActivity.class);
        assertTrue(screen(), screen().contains("*静"));
        assertTrue(screen(), screen().contains("44************27"));
        assertTrue(screen(), screen().contains("2033年04月18日"));
        driver.click("更新身份证信息");
        assertTrue(screen(), driver.top() instanceof UpdateVerifiedActivity);
        assertEquals("李静", driver.top().getIntent().getStringExtra("name"));
    }

    @Test
    public void updatingTheIdCardRenewsTheIdentity() throws Exception {
        loggedInAs("13800000702");
        driver.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                UpdateVerifiedActivity.class).putExtra("name", "李静"), -1);
        photograph("@front_of_id_card", "idcard/id-card.png", "拍照上传");
        driver.type("@ed_name", "李静");
        driver.type("@id_card", "440106198805120027");
        driver.click("@confirm_btn");
        photograph("@reverse_side_of_id_card", "id-card-long-term.png", "拍照上传");
        assertTrue(screen(), screen().contains("长期"));
        driver.click("@confirm_btn");
        driver.click("@submit_btn");
        await();
        assertEquals("更新成功！", toast());
        assertTrue(driver.stack.isEmpty());
        JSONObject identity = info("13800000702").getJSONObject("identity");
        assertEquals("2999-12-12 00:00:00", identity.getString("expireTime"));
        assertTrue(identity.getString("idCardFrontUrl").startsWith(server.url()));
    }

    @Test
    public void anotherPersonsIdCardIsRefused() throws Exception {
        loggedInAs("13800000702");
        driver.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                UpdateVerifiedActivity.class).putExtra("name", "李静"), -1);
        driver.click("@submit_btn");
        assertEquals("请上传身份证正面", toast());
        photograph("@front_of_id_card", "idcard/id-card.png", "拍照上传");
        driver.click("@confirm_btn");
        photograph("@reverse_side_of_id_card", "idcard/id-card.png", "拍照上传");
        driver.click("@confirm_btn");
        driver.click("@submit_btn");
        assertEquals("身份证号与实名信息不一致", toast());
        assertEquals("2033-04-18 00:00:00", info("13800000702").getJSONObject("identity").getString("expireTime"));
    }
}
