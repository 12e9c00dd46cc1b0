/* Stand-in for the range calendar library (com.rich.library), which Maven Central does not serve: the date-range
   calendar view, built in code. A top bar holds "清空" (calendar.ui.ClearClickListener), the start and end labels
   and "确定" (calendar.ui.ConfirmClickListener); below are the weekday names and the month grid (CalendarAdapter with
   calendar.ui.HeaderSpanLookup). The obfuscated member names are the ones the app's calendar.ui code reads:
   p/q the selected start/end day (shared by reference with the grid), c the Context, d/e the start/end labels,
   i the grid adapter, j the selection mode (1 single day, 2 range; default 2), s "no range across months",
   t the confirm callback, d() refresh of the labels, and b(...) the set-up of range and selection. */
package com.rich.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import calendar.ui.CalendarListener;
import calendar.ui.ClearClickListener;
import calendar.ui.ConfirmClickListener;
import calendar.ui.ConfirmListener;
import calendar.ui.HeaderSpanLookup;

public class CalendarSelectView extends LinearLayout {

    /** The grid's listener: after every tap RangeSelectClickListener calls this$0.d(). */
    public static class a implements CalendarListener {
        public final CalendarSelectView this$0;

        public a(CalendarSelectView view) {
            this.this$0 = view;
        }
    }

    /** Context the view was made with (used for Toasts). */
    public Context c;
    /** Start label. */
    public TextView d;
    /** End label. */
    public TextView e;
    /** The month grid's adapter; null until b(...) runs. */
    public CalendarAdapter i;
    /** Selection mode: 1 single day, 2 range. */
    public int j = 2;
    /** Selected start day (b == 0: none). */
    public final DayTimeEntity p = new DayTimeEntity(0, 0, 0, -1, -1);
    /** Selected end day (b == 0: none). */
    public final DayTimeEntity q = new DayTimeEntity(0, 0, 0, -1, -1);
    /** True: the range may not span two months. */
    public boolean s;
    /** The confirm callback set by setConfirmCallback. */
    public ConfirmListener t;

    private final RecyclerView grid;
    private final GridLayoutManager layoutManager;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.c = context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView clear = button("清空");
        d = label("起始时间");
        TextView to = label("至");
        to.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        e = label("结束时间");
        TextView confirm = button("确定");
        bar.addView(clear);
        bar.addView(d);
        bar.addView(to);
        bar.addView(e);
        bar.addView(confirm);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        clear.setOnClickListener(new ClearClickListener(this));
        confirm.setOnClickListener(new ConfirmClickListener(this));

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#999999"));
            week.addView(tv, new LayoutParams(0, dp(32), 1f));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        grid = new RecyclerView(context);
        layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new HeaderSpanLookup(this));
        grid.setLayoutManager(layoutManager);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(360)));
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#1482F0"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(4), 0, dp(4), 0);
        tv.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }

    /** True: the start and end must lie in the same month (checked by ConfirmClickListener). */
    public void setNitCrossMonth(boolean notCrossMonth) {
        this.s = notCrossMonth;
    }

    public void setConfirmCallback(ConfirmListener callback) {
        this.t = callback;
    }

    /**
     * Sets up the calendar: the months from min to max are listed (days outside min..max cannot be tapped), and the
     * given start and end become the selection (a day of 0 leaves that end empty). scrollToEnd: show the last month
     * (true) or the month of the selected start (false).
     */
    public void b(Calendar min, Calendar max, DayTimeEntity start, DayTimeEntity end, boolean scrollToEnd) {
        p.a(start);
        q.a(end);
        i = new CalendarAdapter(c, min, max, p, q);
        i.mode = j;
        i.calendarListener = new a(this);
        locate(p);
        locate(q);
        grid.setAdapter(i);
        int target = i.getItemCount() - 1;
        if (!scrollToEnd && p.f >= 0) {
            target = i.titlePosition(p.f);
        }
        if (target >= 0) {
            layoutManager.scrollToPositionWithOffset(target, 0);
        }
        d();
    }

    /** Fills in the grid position (e) and month index (f) of a selected day. */
    private void locate(DayTimeEntity entity) {
        if (entity.b == 0) {
            entity.e = -1;
            entity.f = -1;
            return;
        }
        DayTimeEntity listed = i.find(entity.d, entity.c, entity.b);
        entity.e = listed == null ? -1 : listed.e;
        entity.f = listed == null ? -1 : listed.f;
    }

    private static String format(DayTimeEntity day) {
        return day.d + "-" + (day.c + 1 < 10 ? "0" : "") + (day.c + 1) + "-" + (day.b < 10 ? "0" : "") + day.b;
    }

    /** Shows the selected start and end in the labels, or their placeholders when empty. */
    public void d() {
        d.setText(p.b != 0 ? format(p) : "起始时间");
        e.setText(q.b != 0 ? format(q) : "结束时间");
    }
}
