package com.obvetor.changshua.merchants.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.AgreementSignedActivity;
import com.obvetor.changshua.merchants.ui.activity.RegistrationAgreementActivity;

import org.junit.Test;

/** Reading the merchant agreement and signing it by hand. */
public class AgreementSigningTest extends OnboardingTestBase {

    /** Draws a stroke of {@code points} points on the signature pad. */
    public void sign(int points) {
        View pad = driver.find("@mSignatureView");
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 60, 0));
        for (int i = 1; i <= points; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE, 40 + i * 30, 60 + (i % 2) * 40, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + points + 1, MotionEvent.ACTION_UP, 40 + points * 30, 60, 0));
        driver.settle(100);
    }

    @Test
    public void signingTheAgreementIsKept() throws Exception {
        loggedInAs("13800000702");
        open(RegistrationAgreementActivity.class);
        driver.click("同意并签署");
        assertTrue(screen(), driver.top() instanceof AgreementSignedActivity);
        driver.click("@rl_btnsign");
        sign(6);
        driver.click("@ly_submit");
        await();
        assertEquals("提交成功", toast());
        assertTrue(driver.stack.isEmpty());
        assertEquals(1, info("13800000702").getIntValue("signed"));
        assertTrue(info("13800000702").getString("signUrl").startsWith(server.url() + "/mapi/resource/file/"));
    }

    @Test
    public void anEmptyOrScribbledSignatureIsRefused() throws Exception {
        loggedInAs("13800000702");
        open(AgreementSignedActivity.class);
        driver.click("@ly_submit");
        assertEquals("签名不能为空", toast());
        sign(2);
        driver.click("@ly_submit");
        assertEquals("签名不规范，请使用正楷签名！", toast());
        assertEquals(0, info("13800000702").getIntValue("signed"));
    }
}
