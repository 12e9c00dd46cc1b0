package com.obvetor.changshua.merchants.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.tools.SPUtils;
import com.obvetor.changshua.merchants.AppTestBase;
import com.obvetor.changshua.merchants.ui.activity.AdvertisingActivity;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.UpdataPassActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQListActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.SeachFAQActivity;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.common.AppUtils;
import app.storage.PreferenceHelper;

/**
 * Help and settings: FAQ, feedback, password change, logout and personalised ads. The main screen does not
 * start yet on this branch, so each screen starts from the intent its tile or menu item builds (no extras).
 */
public class HelpSettingsTest extends AppTestBase {

    @After
    public void noGallery() {
        System.clearProperty("picture.gallery.dir");
    }

    public void open(Class<?> screen) throws Exception {
        loggedInAs("13800000001");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), screen), -1);
        driver.settle(1000);
    }

    public String screen() {
        return String.join(" | ", driver.texts());
    }

    public void search(String id, String text) {
        driver.type(id, text);
        ((EditText) driver.find(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(1500);
    }

    public JSONObject login(String password) throws Exception {
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + "/mapi/auth/app/index/merchant/login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"username\":\"13800000001\",\"password\":\"" + password + "\"}"))
                .build()).execute();
        return JSONObject.parseObject(response.body().string());
    }

    @Test
    public void faqCategoriesHotQuestionsAnswersAndSearch() throws Exception {
        open(FAQActivity.class);
        assertTrue(screen(), screen().contains("忘记登录密码怎么办？ | 账户与登录"));
        assertFalse("not hot", screen().contains("如何修改登录密码？"));
        assertFalse("withdrawn", screen().contains("旧版终端如何升级？"));

        GridView categories = (GridView) driver.find("@grid_view");
        for (int i = 0; i < categories.getChildCount(); i++) {
            View cell = categories.getChildAt(i);
            if (((TextView) cell.findViewById(com.obvetor.changshua.merchants.R.id.category_title)).getText().toString().equals("收款与流水")) {
                cell.performClick();
            }
        }
        driver.settle(1500);
        assertTrue(driver.top() instanceof FAQListActivity);
        assertTrue(screen(), screen().startsWith("收款与流水 | 今日收款金额在哪里查看？ | 如何筛选交易流水？ | 交易成功但未收到款项怎么办？"));

        driver.click("如何筛选交易流水？");
        assertTrue(driver.top() instanceof FAQDetailsActivity);
        assertEquals("如何筛选交易流水？", screen());
        android.webkit.WebView answer = (android.webkit.WebView) driver.find("@webView");
        assertTrue(Shadows.shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("按支付方式、结算状态和时间范围筛选"));

        driver.back();
        driver.back();
        search("@search_edit", "结算");
        assertTrue(driver.top() instanceof SeachFAQActivity);
        assertTrue(screen(), screen().contains("如何更换结算卡？ | 结算与提现 | 结算周期有哪些？ | 结算与提现"));
        assertFalse(screen().contains("交易成功但未收到款项怎么办？"));
    }

    @Test
    public void aTooShortSearchIsRefusedAndNoMatchSaysSo() throws Exception {
        open(FAQActivity.class);
        search("@search_edit", "卡");
        assertEquals("问题太短", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof FAQActivity);

        search("@search_edit", "发票怎么开");
        assertTrue(driver.top() instanceof SeachFAQActivity);
        assertTrue(screen(), screen().contains("暂无数据"));
        search("@search_keyword_edit", "终");
        assertEquals("问题太短", ShadowToast.getTextOfLatestToast());
        search("@search_keyword_edit", "终端");
        assertFalse(screen().contains("暂无数据"));
        assertTrue(screen(), screen().contains("如何绑定收款终端？"));
    }

    @Test
    public void feedbackWithScreenshotsIsUploadedAndKept() throws Exception {
        File gallery = new File("target/feedback-gallery");
        gallery.mkdirs();
        for (String name : new String[]{"shot1.png", "shot2.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(new File(gallery, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("picture.gallery.dir", gallery.getAbsolutePath());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        open(FeedbackActivity.class);
        driver.type("@et_public_content", "扫码收款后首页金额没有更新");
        driver.click("+");
        for (String name : new String[]{"shot1.png", "shot2.png"}) {
            View row = driver.find(name);
            while (!(row.getParent() instanceof ListView)) {
                row = (View) row.getParent();
            }
            ListView list = (ListView) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
        }
        driver.click("完成(2/5)");
        assertTrue(screen(), screen().contains("2/5"));
        driver.click("提交");

        assertTrue(screen(), screen().contains("提交成功"));
        JSONArray kept = server.state.seed.getJSONObject("help").getJSONArray("feedbacks");
        assertEquals(1, kept.size());
        assertEquals("扫码收款后首页金额没有更新", kept.getJSONObject(0).getString("detail"));
        JSONArray urls = kept.getJSONObject(0).getJSONArray("pictureUrls");
        assertEquals(2, urls.size());
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(urls.getString(0).replace("https://api.merchant-service.example", server.url())).build())
                .execute().body().bytes();
        assertEquals(new File(gallery, "shot1.png").length(), (long) served.length);
        driver.settle(3500);
        assertTrue("the countdown closes the screen", driver.stack.isEmpty());
    }

    @Test
    public void passwordChangeLetsTheNewPasswordLogIn() throws Exception {
        open(SettingsActivity.class);
        driver.click("修改密码");
        assertTrue(driver.top() instanceof UpdataPassActivity);
        driver.type("@old_pass", "merchant123");
        driver.type("@pass", "newpass456");
        driver.type("@confirm_password", "newpass456");
        driver.click("确认修改");

        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof SettingsActivity);
        assertEquals(1, login("newpass456").getIntValue("code"));
        assertEquals("账号或密码错误", login("merchant123").getString("message"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        open(UpdataPassActivity.class);
        driver.type("@old_pass", "merchant999");
        driver.type("@pass", "newpass456");
        driver.type("@confirm_password", "newpass456");
        driver.click("确认修改");

        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof UpdataPassActivity);
        assertEquals("merchant123", server.state.merchants.get("13800000001").password);
    }

    @Test
    public void newPasswordRules() throws Exception {
        open(UpdataPassActivity.class);
        driver.type("@old_pass", "merchant123");
        driver.click("确认修改");
        assertEquals("请输入新密码！", ShadowToast.getTextOfLatestToast());
        driver.type("@pass", "newpass456");
        driver.type("@confirm_password", "newpass457");
        driver.click("确认修改");
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        driver.type("@pass", "short");
        driver.type("@confirm_password", "short");
        driver.click("确认修改");
        assertEquals("密码为8-20位的字符", ShadowToast.getTextOfLatestToast());

        assertTrue(driver.top() instanceof UpdataPassActivity);
        assertEquals("merchant123", server.state.merchants.get("13800000001").password);
    }

    @Test
    public void logoutClearsTheSessionAndTheNextStartShowsLogin() throws Exception {
        SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", false);
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("privacy_agreement", true).apply();
        loggedInAs("13800000001");
        // the main screen beneath, which hears the "exit" event
        Robolectric.buildActivity(MainActivity.class).create();
        open(SettingsActivity.class);
        driver.click("退出登录");
        assertTrue(screen(), screen().endsWith("确定退出登录吗？ | 取消 | 确定"));
        driver.click("确定");
        driver.settle(1500);

        assertEquals("", AppUtils.getString("cookie"));
        assertEquals("", AppUtils.getString("userName"));
        assertFalse(AppUtils.getBoolean("isLogin", false));
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof LoginActivity);
        assertEquals("settings and the screens beneath are closed", 1, driver.stack.size());
    }

    @Test
    public void personalisedAdsSwitchIsKeptAndHandedToTheAdSdk() throws Exception {
        open(SettingsActivity.class);
        driver.click("个性化广告");
        assertTrue(driver.top() instanceof AdvertisingActivity);
        SwitchButton toggle = (SwitchButton) driver.find("@switch_btn");
        assertTrue("on by default", toggle.isChecked());
        // SwitchButton.performClick answers false, which AppDriver.click takes for a missed click and clicks again
        toggle.performClick();
        driver.settle(500);

        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppUtils.getInt("isAdvertisement"));
        assertEquals(1, GlobalSetting.getPersonalizedState());
        driver.back();
        driver.click("个性化广告");
        assertFalse(((SwitchButton) driver.find("@switch_btn")).isChecked());
    }
}
