package com.obvetor.changshua.merchants.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.luck.picture.lib.tools.SPUtils;
import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.storage.PreferenceHelper;
import merchant.server.MerchantServer;
import start.AppDriver;

/** The first start: the privacy dialog, agreeing and declining. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {
    public static MerchantServer server;
    public final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        server = MerchantServer.start(0);
        System.setProperty("merchant.server", server.url());
    }

    @Before
    public void reset() throws Exception {
        server.reset();
    }

    @Test
    public void firstStartShowsThePrivacyDialog() throws Exception {
        driver.launch();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof SpalshActivity);
        assertTrue(String.join(" ", driver.texts()).contains("《隐私政策》"));
        driver.find("同意");
        driver.find("不同意");
    }

    @Test
    public void agreeingIsKeptAndGoesOnToLogin() throws Exception {
        driver.launch();
        driver.click("同意");
        driver.settle(1000);
        assertFalse(SPUtils.getInstance().getBoolean("SP_IS_FIRST_ENTER_APP", true));
        assertTrue(PreferenceHelper.getInstance(driver.top()).preferences.getBoolean("privacy_agreement", false));
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void decliningEndsTheApp() throws Exception {
        driver.launch();
        driver.click("不同意");
        assertTrue(driver.stack.isEmpty());
        assertTrue(SPUtils.getInstance().getBoolean("SP_IS_FIRST_ENTER_APP", false));
    }
}
