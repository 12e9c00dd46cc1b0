package com.obvetor.changshua.merchants.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.FocusonPublicActivity;
import com.obvetor.changshua.merchants.ui.activity.HomeH5Activity;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.MerchantsActivity;
import com.obvetor.changshua.merchants.ui.activity.WebViewActivity;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.common.AppUtils;

/** The home tab: today's takings, banners, messages and the notice, push enrolment, the official account. */
public class HomeTest extends MainScreenTestBase {

    /** Today's amount and count of the merchant's transactions as the server holds them. */
    public String[] takingsOfToday(String phone) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        BigDecimal amount = BigDecimal.ZERO;
        int count = 0;
        for (Object entry : server.state.seed.getJSONArray("transactions")) {
            JSONObject transaction = (JSONObject) entry;
            if (phone.equals(transaction.getString("merchantPhone")) && transaction.getString("transTime").startsWith(today)) {
                amount = amount.add(transaction.getBigDecimal("transAmount"));
                count++;
            }
        }
        return new String[]{amount.setScale(2).toPlainString(), String.valueOf(count)};
    }

    @Test
    public void privacyLinksOpenTheirPages() throws Exception {
        driver.launch();
        TextView content = (TextView) driver.find("《隐私政策》");
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("《隐私政策》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        driver.settle(500);
        assertTrue(driver.top() instanceof WebViewActivity);
        assertTrue(screen().contains("隐私政策"));
        assertEquals("http://www.paysite.example/protocol/merPrivacy.html",
                Shadows.shadowOf(((WebViewActivity) driver.top()).webView).getLastLoadedUrl());
        driver.click("返回");
        assertTrue(screen().contains("同意"));
    }

    @Test
    public void loginShowsTodaysTakingsThatFollowNewTransactions() throws Exception {
        driver.launch();
        driver.click("同意");
        driver.type("@login_phone", "13800000001");
        driver.type("@login_pass", "merchant123");
        driver.click("@login");
        driver.settle(1500);
        assertTrue(driver.top() instanceof MainActivity);
        String[] takings = takingsOfToday("13800000001");
        assertEquals("3", takings[1]);
        assertTrue(screen(), screen().contains("示例便利店 | 今日交易金额(元) | " + takings[0] + " | 今日交易笔数 | 3"));

        JSONObject sale = new JSONObject();
        sale.put("id", "T-NEW");
        sale.put("merchantPhone", "13800000001");
        sale.put("transTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        sale.put("transAmount", new BigDecimal("100.25"));
        server.state.seed.getJSONArray("transactions").add(sale);
        ((MainActivity) driver.top()).homeFragment.onRefresh();
        driver.settle(1000);
        assertTrue(screen(), screen().contains(new BigDecimal(takings[0]).add(new BigDecimal("100.25")).toPlainString() + " | 今日交易笔数 | 4"));
    }

    @Test
    public void hiddenAmountsAreMasked() throws Exception {
        home("13800000001");
        String amount = takingsOfToday("13800000001")[0];
        driver.click("@eyes_img");
        assertTrue(screen().contains("今日交易金额(元) | **** | 今日交易笔数 | ****"));
        assertFalse(screen().contains(amount));
        driver.click("@eyes_img");
        assertTrue(screen().contains(amount + " | 今日交易笔数 | 3"));
    }

    @Test
    public void noticeShowsOncePerLoginAndOpensItsDetail() throws Exception {
        home("13800000001");
        // of the two seeded notices only the one in force shows
        assertTrue(screen(), screen().contains("系统升级公告 | 本周六凌晨0点至6点系统升级，期间暂停交易查询。 | 查看详情"));
        assertFalse(screen().contains("春节结算安排"));
        driver.click("查看详情");
        assertTrue(driver.top() instanceof MessageCenterDetailsActivity);
        assertEquals("系统升级公告", driver.top().getIntent().getStringExtra("title"));
        assertTrue(driver.top().getIntent().getStringExtra("details").contains("给您带来不便敬请谅解"));
        driver.back();
        assertFalse(screen().contains("查看详情"));

        // the main screen opened again without a new login shows no notice
        closeActivities();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), -1);
        driver.settle(1500);
        assertTrue(screen().contains("示例便利店"));
        assertFalse(screen().contains("系统升级公告"));
    }

    @Test
    public void bannersAndMessagesOpenTheirPages() throws Exception {
        home("13800000001");
        driver.click("@btn_close");
        assertTrue(screen().contains("结算到账时间调整通知"));
        driver.click("结算到账时间调整通知");
        assertTrue(driver.top() instanceof MessageCenterDetailsActivity);
        assertTrue(driver.top().getIntent().getStringExtra("details").contains("T1结算将于次日上午10点前到账"));
        driver.back();

        MainActivity main = (MainActivity) driver.top();
        assertEquals(2, main.homeFragment.banner.getAdapter().getListSize());
        ((android.view.View) main.homeFragment.banner.findViewById(com.obvetor.changshua.merchants.R.id.banner_image).getParent()).performClick();
        driver.settle(500);
        assertTrue(driver.top() instanceof HomeH5Activity);
        assertTrue(screen().contains("新商户费率优惠"));
        assertEquals("https://mapi.example/mapi/resource/pages/activity-1.html",
                Shadows.shadowOf(((HomeH5Activity) driver.top()).webView).getLastLoadedUrl());
    }

    @Test
    public void pushRegistrationEnrollsTheDevice() throws Exception {
        home("13800000001");
        JSONObject info = server.state.merchants.get("13800000001").info;
        assertEquals(com.umeng.message.PushAgent.getInstance(driver.top()).getRegistrationId(), info.getString("deviceToken"));
        assertFalse(info.getString("deviceToken").isEmpty());
        assertEquals(2, info.getIntValue("deviceType"));
    }

    @Test
    public void tilesPassTheBoundGateToTheirScreens() throws Exception {
        home("13800000001");
        driver.click("@btn_close");
        tap("商户信息");
        Intent started = startedWithin(2000);
        assertEquals(MerchantsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void followingTheOfficialAccountCopiesItsName() throws Exception {
        home("13800000001");
        driver.click("@btn_close");
        driver.click("关注公众号");
        assertTrue(driver.top() instanceof FocusonPublicActivity);
        tap("复制公众号并打开微信");
        ClipboardManager clipboard = (ClipboardManager) driver.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例商户服务", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        Intent wechat = Shadows.shadowOf(driver.top()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
    }

    @Test
    public void tabsAndMessagesSwitchTheMainScreen() throws Exception {
        MainActivity main = home("13800000001");
        driver.click("@btn_close");
        driver.click("我的");
        assertTrue(main.userFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        driver.click("首页");
        assertTrue(main.homeFragment.isVisible());

        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出示例收银", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // "callbackFrontDesk" reloads the theme, which reaches the home tab
        AppUtils.putBoolean("secondTheme", true);
        org.greenrobot.eventbus.EventBus.getDefault().post("callbackFrontDesk");
        driver.settle(300);
        assertEquals(main.getResources().getColor(com.obvetor.changshua.merchants.R.color.home_background_dark),
                ((android.graphics.drawable.ColorDrawable) main.homeFragment.rootView.getBackground()).getColor());

        // "exit" forgets the session and closes the app
        org.greenrobot.eventbus.EventBus.getDefault().post("exit");
        driver.settle(300);
        assertEquals("", AppUtils.getString("cookie"));
        assertTrue(driver.stack.isEmpty());
        assertNull(driver.top());
    }
}
