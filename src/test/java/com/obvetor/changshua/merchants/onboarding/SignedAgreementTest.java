package com.obvetor.changshua.merchants.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvetor.changshua.merchants.ui.activity.AgreementH5Activity;
import com.obvetor.changshua.merchants.ui.activity.mine.AgreementActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** The merchant's signed agreement, shown with its signature. */
public class SignedAgreementTest extends OnboardingTestBase {

    @Test
    public void theSignedAgreementOpensWithItsSignature() throws Exception {
        info("13800000702").put("signed", 1);
        info("13800000702").put("signTime", "2026-03-01 10:20:30");
        info("13800000702").put("signUrl", server.url() + "/mapi/resource/file/img1.png");
        loggedInAs("13800000702");
        open(AgreementActivity.class);
        assertTrue(screen(), screen().contains("签署时间：2026-03-01 10:20:30"));
        driver.click("商户服务协议");
        Activity page = driver.top();
        assertTrue(screen(), page instanceof AgreementH5Activity);
        assertTrue(screen(), screen().contains("商户服务协议"));
        assertEquals(AgreementActivity.AGREEMENT_URL,
                Shadows.shadowOf(((AgreementH5Activity) page).webView).getLastLoadedUrl());
        assertEquals(server.url() + "/mapi/resource/file/img1.png", page.getIntent().getStringExtra("signUrl"));
    }

    @Test
    public void withoutASignatureThereIsNoAgreement() throws Exception {
        loggedInAs("13800000702");
        open(AgreementActivity.class);
        assertTrue(screen(), screen().contains("暂无已签署的协议"));
    }
}
