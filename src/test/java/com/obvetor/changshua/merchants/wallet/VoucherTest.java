package com.obvetor.changshua.merchants.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.obvetor.changshua.merchants.AppTestBase;
import com.obvetor.changshua.merchants.model.torredor.CopunosNewModel;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;
import com.obvetor.changshua.merchants.ui.activity.integral.IntegralActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.torredor.CopunosDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.torredor.TorredorActivity;
import com.obvetor.changshua.merchants.ui.activity.torredor.TorredorOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.dialog.DatePickerDialog;
import start.AppDriver;

/** Card vouchers and coupons, a card's deduction log, the deduction order and the points page, from the user tab's intents. */
public class VoucherTest extends AppTestBase {
    static final String PHONE = "13800000001";

    TorredorActivity openVouchers() throws Exception {
        loggedInAs(PHONE);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), TorredorActivity.class), -1);
        driver.settle(1500);
        return (TorredorActivity) driver.top();
    }

    static List<String> cardNumbers(List<CopunosNewModel> tab) {
        List<String> numbers = new ArrayList<>();
        for (CopunosNewModel.item item : tab.get(0).getItems()) {
            numbers.add(item.getCardVoucherNo());
        }
        return numbers;
    }

    static List<String> couponNames(List<CopunosNewModel> tab) {
        List<String> names = new ArrayList<>();
        for (CopunosNewModel coupon : tab.subList(1, tab.size())) {
            names.add(coupon.getCardName());
        }
        return names;
    }

    List<String> cardsInDeductionOrder() {
        JSONArray cards = server.state.seed.getJSONObject("vouchers").getJSONObject(PHONE).getJSONArray("cards");
        List<String> ids = new ArrayList<>();
        for (int sort = 1; sort <= cards.size(); sort++) {
            for (int i = 0; i < cards.size(); i++) {
                if (cards.getJSONObject(i).getIntValue("deductionSort") == sort && cards.getJSONObject(i).getIntValue("cardStatus") == 1) {
                    ids.add(cards.getJSONObject(i).getString("id"));
                }
            }
        }
        return ids;
    }

    @Test
    public void vouchersAreSplitByStateIntoTheTwoTabs() throws Exception {
        TorredorActivity vouchers = openVouchers();
        assertTrue(driver.texts().containsAll(List.of("可使用", "不可用", "卡包(4张)", "抵扣顺序", "NO.E202607010001", "¥", "44.00", "/ 50.00", "加载更多")));
        // three cards first, the fourth on "加载更多"
        assertEquals(List.of("E202607010001", "E202608150002", "E202609200003"), cardNumbers(vouchers.useFragment.dataList));
        driver.click("加载更多");
        assertEquals(List.of("E202607010001", "E202608150002", "E202609200003", "E202610100004"), cardNumbers(vouchers.useFragment.dataList));
        assertTrue(driver.texts().contains("收起"));
        assertEquals(List.of("新商户手续费券", "月度交易奖励券", "年终回馈券"), couponNames(vouchers.useFragment.dataList));
        assertEquals(4, vouchers.useFragment.total);
        // used and expired ones are in the other tab
        assertEquals(List.of("E202601050005", "E202505200006"), cardNumbers(vouchers.useEndFragment.dataList));
        assertEquals(List.of("开学季手续费券", "夏日手续费券"), couponNames(vouchers.useEndFragment.dataList));
        driver.click("不可用");
        driver.click("使用说明");
        assertTrue(driver.texts().contains("优惠券使用说明"));
        driver.click("我知道了");
        assertTrue(!driver.texts().contains("优惠券使用说明"));
    }

    @Test
    public void aCardsDeductionLogIsFilteredByDateRange() throws Exception {
        openVouchers();
        driver.click("NO.E202607010001");
        CopunosDetailsActivity details = (CopunosDetailsActivity) driver.top();
        assertTrue(driver.texts().containsAll(List.of("E享卡E202607010001", "提现费抵扣", "¥2.00", "2026.11.05 09:50:00", "余额：¥44.00", "2026.08.01 09:30:00")));
        assertEquals(3, details.rows.size());
        driver.click("@calendar");
        DatePickerDialog picker = details.dialog;
        Calendar min = Calendar.getInstance();
        min.set(2020, 9, 1);
        picker.calendarView.b(min, Calendar.getInstance(), new com.rich.library.DayTimeEntity(2026, 10, 1, -1, -1),
                new com.rich.library.DayTimeEntity(2026, 10, 30, -1, -1), false);
        driver.click("确定");
        assertEquals(1, details.rows.size());
        assertTrue(driver.texts().contains("2026.11.05 09:50:00"));
        assertTrue(!driver.texts().contains("2026.08.01 09:30:00"));
        driver.click("使用说明");
        assertTrue(driver.texts().toString().contains("仅用于抵扣POS终端刷卡交易时所需的提现手续费"));
        driver.click("知道了");
    }

    @Test
    public void aDeductionRowOpensItsWithdrawal() throws Exception {
        openVouchers();
        driver.click("NO.E202607010001");
        driver.click("2026.11.05 09:50:00");
        assertTrue(driver.top() instanceof EarningDetailsActivity);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("500.00元", "(处理中)", "W20261105095000001", "D0", "(E享卡抵扣2.00)2.00元")));
    }

    /** Long-presses row from of the list and drags it over row to, as ItemTouchHelper expects a finger to. */
    void drag(RecyclerView list, int from, int to) {
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        float target = list.getChildAt(to).getTop() + list.getChildAt(to).getHeight() * 0.75f;
        for (int step = 1; step <= 20; step++) {
            float at = y + (target - y) * step / 20;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, target, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        driver.settle(1500);
    }

    @Test
    public void aDraggedDeductionOrderIsSavedAndComesBack() throws Exception {
        TorredorActivity vouchers = openVouchers();
        driver.click("抵扣顺序");
        TorredorOrderActivity order = (TorredorOrderActivity) driver.top();
        assertEquals(4, order.orderList.size());
        drag(order.recycler, 0, 2);
        assertEquals("排序修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("C1002", "C1003", "C1001", "C1004"), cardsInDeductionOrder());
        driver.back();
        assertEquals(List.of("E202608150002", "E202609200003", "E202607010001"), cardNumbers(vouchers.useFragment.dataList));
        driver.click("抵扣顺序");
        List<String> again = new ArrayList<>();
        for (GTorredorModel.RowsDTO row : ((TorredorOrderActivity) driver.top()).orderList) {
            again.add(row.getId());
        }
        assertEquals(List.of("C1002", "C1003", "C1001", "C1004"), again);
    }

    @Test
    public void thePointsPageOpensAndCloses() throws Exception {
        loggedInAs(PHONE);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class), -1);
        assertTrue(driver.texts().contains("我的积分"));
        ((IntegralActivity) driver.top()).titlebarView.leftView.performClick();
        driver.settle(300);
        assertTrue(driver.stack.isEmpty());
    }
}
