package com.obvetor.changshua.merchants.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;

import org.junit.Test;

/** J21: real-name verification with ID photos, recognition, expiry date and submit. */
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
}
