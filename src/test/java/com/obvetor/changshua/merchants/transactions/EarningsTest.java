package com.obvetor.changshua.merchants.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;

import org.junit.Test;

import java.util.List;

/** Browsing and filtering the transactions, a transaction's detail. */
public class EarningsTest extends TransactionsTestBase {

    @Test
    public void listShowsThisMonthAndFiltersByPayType() throws Exception {
        withoutSeededTransactions();
        transaction("T1", 0, "10.00", SCAN, SETTLED, AUTO);
        transaction("T2", 0, "20.00", CARD, WAITING, MERGED);
        EarningsHost host = openEarnings();
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("30.00") && texts.contains("2") && texts.contains("¥ 20.00"));

        driver.click("筛选");
        assertTrue(driver.top() instanceof TransactionScreeningActivity);
        driver.click("扫码");
        driver.click("完成");
        driver.settle(1500);
        assertTrue(driver.top() == host);
        texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("10.00") && texts.contains("1") && !texts.contains("¥ 20.00"));
    }

    @Test
    public void detailShowsTheTransaction() throws Exception {
        withoutSeededTransactions();
        transaction("T1", 0, "1234.50", CARD, SETTLED, AUTO);
        openEarnings();
        driver.click("¥ 1,234.50");
        assertTrue(driver.top() instanceof EarningDetailsActivity);
        List<String> texts = driver.texts();
        for (String shown : new String[]{"1,234.50", "刷卡", "(已结算)", "6222**** ****7890", "借记卡", "1,234.50元", "T1",
                "ST1", "自动结算", "0.60元"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
    }

    @Test
    public void aSeededTransactionOfTodayOpensItsDetail() throws Exception {
        loggedInAs(PHONE);
        openEarnings();
        driver.click("¥ 305.25");
        assertTrue(driver.top() instanceof EarningDetailsActivity);
        List<String> texts = driver.texts();
        for (String shown : new String[]{"305.25元", "闪付", "(处理中)", "D0", "S202406120003", "自动结算", "2.00元"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
    }

    @Test
    public void statesKindAndDatesReachTheQuery() throws Exception {
        withoutSeededTransactions();
        transaction("T1", 0, "1.00", CARD, WAITING, MERGED);
        transaction("T2", 0, "2.00", CARD, SETTLED, MERGED);
        transaction("T3", 0, "4.00", CARD, WAITING, AUTO);
        transaction("T4", 40, "8.00", CARD, WAITING, MERGED);
        openEarnings();
        assertTrue(driver.texts().contains("7.00"));

        driver.click("筛选");
        driver.click("待结算");
        driver.click("合并结算");
        driver.click("@transaction_time");
        pickRange(45, 0);
        assertEquals(day(45).replace("-", ".") + " - " + day(0).replace("-", "."), ((android.widget.TextView) driver.find("@transactionHour")).getText().toString());
        driver.click("完成");
        driver.settle(1500);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("9.00") && texts.contains("2") && texts.contains("¥ 8.00") && !texts.contains("¥ 4.00"));
    }

    @Test
    public void rangeTabsLimitTheDays() throws Exception {
        withoutSeededTransactions();
        transaction("T1", 0, "1.00", SCAN, SETTLED, AUTO);
        transaction("T2", 5, "2.00", SCAN, SETTLED, AUTO);
        transaction("T3", 10, "4.00", SCAN, SETTLED, AUTO);
        openEarnings();
        driver.click("近7天");
        assertTrue(driver.texts().toString(), driver.texts().contains("3.00"));
        driver.click("近3天");
        assertTrue(driver.texts().toString(), driver.texts().contains("1.00") && !driver.texts().contains("¥ 2.00"));
    }

    @Test
    public void pagingStopsAtTheTotal() throws Exception {
        withoutSeededTransactions();
        for (int i = 0; i < 12; i++) {
            transaction("T" + i, 0, "1.00", SCAN, SETTLED, AUTO);
        }
        EarningsHost host = openEarnings();
        assertEquals(10, host.fragment.adapter.getItemCount());
        assertTrue(host.fragment.refreshLayout.autoLoadMore());
        driver.settle(1500);
        assertEquals(12, host.fragment.adapter.getItemCount());
        assertFalse(host.fragment.refreshLayout.autoLoadMore());
    }

    @Test
    public void emptyListShowsNoData() throws Exception {
        withoutSeededTransactions();
        EarningsHost host = openEarnings();
        assertEquals(View.VISIBLE, host.fragment.noDataLin.getVisibility());
        assertTrue(driver.texts().contains("暂无数据"));
    }
}
