package com.obvetor.changshua.merchants.terminals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvavex.sdk.live.widget.LiveActivity;
import com.obvetor.changshua.merchants.app.App;
import com.veldevia.so.JYManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.storage.PreferenceHelper;

/** The willingness check of a terminal (liveness, or the face-will recording for a deposit), from the home gate or the binding. */
public class WillingnessTest extends TerminalsTestBase {

    @Test
    public void theHomeGateLivenessCheckStopsAtTheEngineLicence() throws Exception {
        point("face.image", "terminals/face");
        startAs("13800000802");
        assertTrue(screen(), screen().contains("您绑定的终端可免费使用，切勿轻信任何人员收费要求，请点击‘去认证’根据引导完成活体认证。 | 去认证"));
        driver.click("去认证");
        driver.click("开始检测");
        // the engine's licence check stays in force and refuses: the step times out
        until(() -> !(driver.top() instanceof LiveActivity));
        assertEquals("检测失败,请重新活体认证", ShadowToast.getTextOfLatestToast());
        assertEquals(2, info("13800000802").getIntValue("type"));
        assertNull(info("13800000802").get("verifiedSns"));
        assertNull(terminal("SN20240802").getString("boundTo"));
    }

    /** A later start of the app: the privacy terms were agreed on an earlier one, the engine is not started yet. */
    public static class LaterStart extends App {
        @Override
        public void onCreate() {
            PreferenceHelper.getInstance(this).preferences.edit().putBoolean("privacy_agreement", true).apply();
            JYManager.jyManager = null;
            super.onCreate();
        }
    }

    @Test
    @Config(application = LaterStart.class)
    public void onALaterStartTheLivenessCheckRunsToo() throws Exception {
        point("face.image", "terminals/face");
        home("13800000802");
        driver.click("去认证");
        driver.click("开始检测");
        // the engine was started: the check runs to the licence's refusal instead of crashing
        until(() -> !(driver.top() instanceof LiveActivity));
        assertEquals("检测失败,请重新活体认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDepositTerminalsFaceWillCheckStopsAtTheSdkLicence() throws Exception {
        point("face.image", "terminals/face/01-neutral.png");
        startAs("13800000801");
        lookUp("SN20240102");
        driver.click("确认绑定");
        assertTrue(screen(), screen().contains("您绑定的终端需一次性支付POS机具款199.00元，机具费不予退还"));
        driver.click("确认");
        until(() -> ShadowToast.showedToast("刷脸服务授权校验失败"));
        assertFalse(ShadowToast.showedToast("绑定成功！"));
        assertNull(terminal("SN20240102").getString("boundTo"));
    }

    @Test
    public void theHomeGateFaceWillCheckLeavesTheMerchantUnverified() throws Exception {
        startAs("13800000803");
        assertTrue(screen(), screen().contains("您绑定的终端需一次性支付POS机具款99.00元"));
        driver.click("去认证");
        until(() -> ShadowToast.showedToast("刷脸服务授权校验失败"));
        assertFalse(ShadowToast.showedToast("意愿性成功！"));
        assertEquals(2, info("13800000803").getIntValue("type"));
        assertNull(terminal("SN20240803").getString("boundTo"));
    }
}
