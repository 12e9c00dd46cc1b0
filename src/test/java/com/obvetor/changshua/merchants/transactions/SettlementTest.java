package com.obvetor.changshua.merchants.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedListActivity;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedRecordListActivity;
import com.obvetor.changshua.merchants.ui.activity.MyDebitCardManageActivity;
import com.obvetor.changshua.merchants.ui.activity.RecordListActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Settlement type, merged settlement, settlement card, settlement records. */
public class SettlementTest extends TransactionsTestBase {

    /** Settlement management, as the home tile opens it. */
    public void openSettlementManagement() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MyDebitCardManageActivity.class), -1);
        driver.settle(1000);
    }

    /** The pending list, as the settlement type tab opens it. */
    public ConsolidatedListActivity openPending() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ConsolidatedListActivity.class).putExtra("merId", "DM100001"), -1);
        driver.settle(1500);
        return (ConsolidatedListActivity) driver.top();
    }

    /** Ticks the pending transaction whose amount shows as text (the row around its info area). */
    public void tick(String amount) {
        ((View) driver.find(amount).getParent().getParent()).performClick();
        driver.settle(300);
    }

    public int settleType() {
        return server.state.merchants.get(PHONE).info.getIntValue("transSettleType");
    }

    public void askForCodeAndSubmit(boolean rightCode) {
        driver.click("切换为自动结算");
        assertTrue(driver.texts().toString(), String.join(" ", driver.texts()).contains("138******01"));
        driver.click("获取验证码");
        assertTrue(String.join(" ", driver.texts()).contains("秒后重发"));
        String code = server.state.sms.get(PHONE + ":settleType").code;
        driver.type("@verify_code_edit", rightCode ? code : String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        driver.click("确定");
    }

    @Test
    public void settlementTypeChangesWithTheSmsCode() throws Exception {
        loggedInAs(PHONE);
        openSettlementManagement();
        assertEquals(View.VISIBLE, driver.find("@rl_merge_yes").getVisibility());
        askForCodeAndSubmit(true);
        assertEquals("结算类型已更换！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, settleType());
        assertEquals(View.VISIBLE, driver.find("@rl_automatic_yes").getVisibility());
        assertTrue(driver.find("@ly_merge_no").isShown());
    }

    @Test
    public void wrongSmsCodeKeepsTheType() throws Exception {
        loggedInAs(PHONE);
        openSettlementManagement();
        askForCodeAndSubmit(false);
        assertEquals("短信验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(1, settleType());
        assertTrue(driver.find("@verify_code_edit").isShown());
    }

    @Test
    public void settlementCardShowsBankAndMaskedNumber() throws Exception {
        loggedInAs(PHONE);
        openSettlementManagement();
        driver.click("结算卡");
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("招商银行") && texts.contains("6214 ****  ****  1234"));
    }

    @Test
    public void chosenTransactionsAreSettledTogether() throws Exception {
        withoutSeededTransactions();
        transaction("P1", 0, "10.00", CARD, WAITING, MERGED);
        transaction("P2", 0, "20.50", SCAN, WAITING, MERGED);
        transaction("A1", 0, "99.00", CARD, SETTLED, AUTO);
        openSettlementManagement();
        driver.click("查看待结算交易");
        driver.settle(1500);
        assertTrue(driver.top() instanceof ConsolidatedListActivity);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("30.50") && texts.contains("2") && !texts.contains("¥ 99.00"));

        tick("¥ 20.50");
        driver.click("结算");
        texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("20.50 元") && texts.contains("1 笔"));
        driver.click("确认结算");
        assertEquals("提交结算成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof ConsolidatedRecordListActivity);
        JSONObject settlement = server.state.seed.getJSONArray("settlements").getJSONObject(0);
        assertEquals("[\"P2\"]", settlement.getJSONArray("transIds").toJSONString());
        assertEquals(0, settlement.getIntValue("settleState"));
        assertTrue(driver.texts().contains("20.50元"));

        driver.back();
        texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("10.00") && texts.contains("1") && !texts.contains("¥ 20.50"));
    }

    @Test
    public void selectionSumsTheTickedOrAllSettleable() throws Exception {
        withoutSeededTransactions();
        transaction("P1", 0, "10.00", CARD, WAITING, MERGED);
        transaction("P2", 0, "20.50", SCAN, WAITING, MERGED);
        transaction("P3", 2, "5.25", SCAN, WAITING, MERGED);
        transaction("OLD", 40, "7.00", CARD, WAITING, MERGED);
        ConsolidatedListActivity list = openPending();
        tick("¥ 10.00");
        tick("¥ 20.50");
        assertEquals("2笔", list.number.getText().toString());
        assertEquals("30.50元", list.sumAmount.getText().toString());

        touch(list.iv_img);
        assertEquals("3笔", list.number.getText().toString());
        assertEquals("35.75元", list.sumAmount.getText().toString());
        touch(list.iv_img);
        assertEquals("0笔", list.number.getText().toString());
    }

    @Test
    public void settlementRecordsFilterAndShowTheirTransactions() throws Exception {
        withoutSeededTransactions();
        transaction("T1", 3, "11.00", CARD, SETTLED, MERGED);
        transaction("T2", 3, "22.00", SCAN, SETTLED, MERGED);
        transaction("T3", 1, "44.00", CARD, 0, MERGED);
        settlement(1, 2, 1, "T1", "T2");
        settlement(2, 0, 0, "T3");
        openPending();
        driver.click("记录");
        assertTrue(driver.top() instanceof ConsolidatedRecordListActivity);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("44.00元") && texts.contains("33.00元") && texts.contains("处理中"));

        driver.click("筛选");
        driver.click("已结算");
        driver.click("完成");
        driver.settle(1500);
        texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("33.00元") && texts.contains("2笔") && !texts.contains("44.00元"));

        driver.click("2笔");
        assertTrue(driver.top() instanceof RecordListActivity);
        texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("¥ 11.00") && texts.contains("¥ 22.00"));
        driver.click("¥ 22.00");
        assertTrue(driver.top() instanceof EarningDetailsActivity);
        assertTrue(driver.texts().contains("22.00元"));
    }

    @Test
    public void emptyListsShowNoData() throws Exception {
        withoutSeededTransactions();
        ConsolidatedListActivity list = openPending();
        assertEquals(View.VISIBLE, list.noDataLin.getVisibility());
        assertEquals(View.GONE, list.rl_bottom.getVisibility());
        driver.click("记录");
        assertTrue(driver.texts().contains("暂无结算记录"));
    }
}
