package com.obvetor.changshua.merchants.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.AppTestBase;
import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeHistoryActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

/** The wallet, withdrawing, the withdrawal history and the deposit thaw, from the user tab's intent. */
public class WalletTest extends AppTestBase {
    static final String PHONE = "13800000001";

    WalletActivity openWallet() throws Exception {
        loggedInAs(PHONE);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class), -1);
        driver.settle(1000);
        return (WalletActivity) driver.top();
    }

    JSONObject wallet() {
        return server.state.seed.getJSONObject("wallets").getJSONObject(PHONE);
    }

    @Test
    public void walletShowsBalanceAndLedgerPageByPage() throws Exception {
        WalletActivity wallet = openWallet();
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("1,480.50", "500.00", "交易结算", "+106.00", "余额:1,480.50")));
        assertEquals(10, wallet.dataList.size());
        wallet.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        driver.settle(1000);
        assertEquals(13, wallet.dataList.size());
        assertEquals("交易结算", wallet.dataList.get(12).getChangeTypeName());
    }

    @Test
    public void withdrawingLowersTheBalanceAndAddsHistoryAndLedgerRows() throws Exception {
        openWallet();
        driver.click("@wallet_withdrawal");
        assertTrue(driver.top() instanceof WithdrawalActivity);
        assertTrue(driver.texts().containsAll(List.of("1,480.50", "招商银行(6789)", "2.00元/笔")));
        driver.type("@amount", "100");
        driver.click("确认提现");
        assertEquals("提现成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof WalletActivity);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("1,380.50", "-100.00", "余额:1,380.50")));
        assertEquals(new BigDecimal("1380.50"), wallet().getBigDecimal("balance"));
        JSONObject withdrawal = wallet().getJSONArray("withdrawals").getJSONObject(0);
        assertEquals(new BigDecimal("100"), withdrawal.getBigDecimal("amount"));
        // the 2.00 fee came from the first card voucher in the deduction order
        assertEquals(0, withdrawal.getBigDecimal("withdrawalFee").signum());
        JSONObject card = server.state.seed.getJSONObject("vouchers").getJSONObject(PHONE).getJSONArray("cards").getJSONObject(0);
        assertEquals(42, card.getIntValue("amount"));
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        openWallet();
        driver.click("@wallet_withdrawal");
        driver.type("@amount", "1480.51");
        driver.click("确认提现");
        assertEquals("提现金额超过可提现余额1480.50元", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof WithdrawalActivity);
        assertEquals(new BigDecimal("1480.50"), wallet().getBigDecimal("balance"));
        assertEquals(3, wallet().getJSONArray("withdrawals").size());
    }

    @Test
    public void withdrawalHistoryOpensARecordsDetail() throws Exception {
        openWallet();
        driver.click("@wallet_withdrawal_history");
        assertTrue(driver.top() instanceof WithdrawalHistoryActivity);
        assertTrue(driver.texts().containsAll(List.of("提现处理中", "¥500.00", "提现失败退回", "¥200.00", "提现成功", "¥300.00")));
        driver.click("提现处理中");
        assertTrue(driver.top() instanceof WithdrawalHistoryDetailsActivity);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(
                List.of("提现处理中", "500.00元", "0.00元", "招商银行(6789)", "2026.11.05 09:50:00", "W20261105095000001")));
    }

    @Test
    public void thawIsClaimedOnceIntoTheBalanceAndListed() throws Exception {
        openWallet();
        driver.click("@wallet_unfreeze");
        assertTrue(driver.top() instanceof UnFreezeActivity);
        assertTrue(driver.texts().containsAll(List.of("52,680.00", "活动进行中", "50,000.00元", "最高200.00元")));
        driver.click("领取");
        assertTrue(driver.texts().containsAll(List.of("200.00", "活动已结束")));
        driver.click("收下");
        assertEquals(new BigDecimal("1680.50"), wallet().getBigDecimal("balance"));
        assertEquals(new BigDecimal("300.00"), wallet().getBigDecimal("frozenAmount"));
        // an ended activity is not claimed again, by the screen or at the server
        driver.click("领取");
        assertEquals(new BigDecimal("1680.50"), wallet().getBigDecimal("balance"));
        okhttp3.Response again = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + "/mapi/merchant/mer/merchant/frozen/thaw/receive/unfreeze/amount?activityId=TA2026Q4")
                .header("cookie", app.common.AppUtils.getString("cookie"))
                .post(okhttp3.RequestBody.create(null, new byte[0])).build()).execute();
        assertEquals("解冻金已领取或活动已结束", com.alibaba.fastjson.JSON.parseObject(again.body().string()).getString("message"));
        assertEquals(new BigDecimal("1680.50"), wallet().getBigDecimal("balance"));
        driver.click("领取记录");
        assertTrue(driver.top() instanceof UnFreezeHistoryActivity);
        assertTrue(driver.texts().containsAll(List.of("200.00\t元", "100.00\t元", "2026.09.28 15:10:00")));
        driver.back();
        driver.back();
        assertTrue(driver.texts().containsAll(List.of("1,680.50", "300.00", "解冻金", "+200.00")));
    }

    @Test
    public void withoutASessionTheWalletShowsTheServersMessage() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class), -1);
        driver.settle(1000);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
