package com.obvetor.changshua.merchants.transactions;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.AppTestBase;
import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The seeded merchant 13800000001 with transactions made for each test (dated from today, so that the app's own
 * date ranges hold them), and the steps the transaction screens need: opening the earnings tab, picking days in the
 * range calendar, touching a view.
 */
public abstract class TransactionsTestBase extends AppTestBase {
    public static final String PHONE = "13800000001";
    public static final int CARD = 1, SCAN = 2;
    /** outState */
    public static final int SETTLED = 1, WAITING = 3;
    /** transSettleType */
    public static final int AUTO = 0, MERGED = 1;

    /** Ends the activities a test left open, so that none stays registered with the EventBus for the next test. */
    @After
    public void closeScreens() {
        for (int i = driver.stack.size() - 1; i >= 0; i--) {
            if (i == driver.stack.size() - 1) {
                driver.stack.get(i).pause().stop();
            }
            driver.stack.get(i).destroy();
        }
        driver.stack.clear();
    }

    /** Starts with none of the seeded transactions and settlements, logged in as PHONE. */
    public void withoutSeededTransactions() throws Exception {
        server.state.seed.put("transactions", new JSONArray());
        server.state.seed.put("settlements", new JSONArray());
        loggedInAs(PHONE);
    }

    public static String day(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** Adds a transaction of PHONE at 00:00:ss of that day, with a card and fees; returns it. */
    public JSONObject transaction(String id, int daysAgo, String amount, int payType, int outState, int settleType) {
        JSONObject t = new JSONObject(true);
        t.put("id", id);
        t.put("orderId", "O" + id);
        t.put("merchantPhone", PHONE);
        t.put("transTime", day(daysAgo) + " 00:00:" + String.format("%02d", server.state.seed.getJSONArray("transactions").size()));
        t.put("transAmount", amount);
        t.put("payType", payType);
        t.put("outState", outState);
        t.put("transSettleType", settleType);
        t.put("cardType", payType == CARD ? 2 : 3);
        t.put("cardNo", payType == CARD ? "6222021234567890" : null);
        t.put("transStatus", 1);
        t.put("transCategory", 1);
        t.put("settlementCycle", 1);
        t.put("sysno", "S" + id);
        t.put("transFee", "0.60");
        t.put("extractionFee", "0.00");
        t.put("freezeFee", "0.00");
        t.put("fluxFee", "0.00");
        server.state.seed.getJSONArray("transactions").add(t);
        return t;
    }

    /** Adds a merged settlement of PHONE made daysAgo, in the given state, of the given transactions. */
    public void settlement(int id, int daysAgo, int settleState, String... transIds) {
        JSONObject s = new JSONObject(true);
        s.put("id", id);
        s.put("merchantPhone", PHONE);
        s.put("createTime", day(daysAgo) + " 10:00:00");
        s.put("settleState", settleState);
        s.put("transIds", new JSONArray(java.util.Arrays.asList((Object[]) transIds)));
        server.state.seed.getJSONArray("settlements").add(s);
    }

    /** The earnings tab, as MainActivity shows it. */
    public EarningsHost openEarnings() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), EarningsHost.class), -1);
        driver.settle(1000);
        return (EarningsHost) driver.top();
    }

    /** In the open range calendar: taps the first day, then the last day, then confirms. */
    public void pickRange(int fromDaysAgo, int toDaysAgo) {
        CalendarSelectView calendar = (CalendarSelectView) driver.find("@calendar_select_view");
        tapDay(calendar, fromDaysAgo);
        tapDay(calendar, toDaysAgo);
        driver.click("确定");
    }

    public void tapDay(CalendarSelectView calendar, int daysAgo) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DayTimeEntity day = calendar.i.find(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        RecyclerView grid = (RecyclerView) calendar.getChildAt(2);
        grid.scrollToPosition(day.e);
        driver.settle(100);
        grid.findViewHolderForAdapterPosition(day.e).itemView.performClick();
        driver.settle(100);
    }

    /** A finger down and up on the view. */
    public void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        driver.settle(1500);
    }
}
