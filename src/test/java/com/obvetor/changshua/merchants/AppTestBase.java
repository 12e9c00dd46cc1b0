package com.obvetor.changshua.merchants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.common.AppUtils;
import merchant.server.MerchantServer;
import start.AppDriver;

/**
 * The app under Robolectric against the merchant server stand-in: one server per test class, started before the
 * application (which reads merchant.server), seeded afresh before each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    public static MerchantServer server;
    public final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = MerchantServer.start(0);
        }
        System.setProperty("merchant.server", server.url());
    }

    @Before
    public void seed() throws Exception {
        server.reset();
    }

    /** Logs in as the seeded merchant {@code phone} through the server, as the login screen does. */
    public void loggedInAs(String phone) throws Exception {
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + "/mapi/auth/app/index/merchant/login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"username\":\"" + phone + "\",\"password\":\"" + server.state.merchants.get(phone).password + "\"}"))
                .build()).execute();
        AppUtils.putString("cookie", response.header("Set-Cookie").split(";")[0]);
        AppUtils.putString("userName", phone);
        AppUtils.putBoolean("isLogin", true);
    }
}
