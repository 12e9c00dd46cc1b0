/* Stand-in for the range calendar library (com.rich.library), which Maven Central does not serve: the month-by-month
   grid of the calendar. For every month between the start and the end Calendar it lists a title row (spanning the 7
   columns, recorded in cellSpanMap with the positions of the month's first and last day), blank cells up to the
   month's first weekday, then one cell per day. Day cells are the app's calendar.ui.DayViewHolder on a view built
   here with the app's ids left_view/right_view/date/dot; a tap on a day inside the range goes through
   calendar.ui.RangeSelectClickListener, which updates the shared selection ends. */
package com.rich.library;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calendar.ui.CalendarListener;
import calendar.ui.CellSpan;
import calendar.ui.DayViewHolder;
import calendar.ui.RangeSelectClickListener;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_TITLE = 0;
    static final int TYPE_BLANK = 1;
    static final int TYPE_DAY = 2;

    /** Title-row position to the span (first and last day position) of its month. */
    public Map<Integer, CellSpan> cellSpanMap = new HashMap<>();
    /** Told after each tap (RangeSelectClickListener calls its view's d()). */
    public CalendarListener calendarListener;
    /** Selection mode: 1 single day, 2 range. */
    public int mode = 2;

    private final Context context;
    private final Calendar min;
    private final Calendar max;
    private final DayTimeEntity startEntity;
    private final DayTimeEntity endEntity;
    private final List<Integer> types = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();

    public CalendarAdapter(Context context, Calendar min, Calendar max, DayTimeEntity startEntity,
                           DayTimeEntity endEntity) {
        this.context = context;
        this.min = midnight(min);
        this.max = midnight(max);
        this.startEntity = startEntity;
        this.endEntity = endEntity;
        build();
    }

    static Calendar midnight(Calendar source) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return c;
    }

    private void build() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
        int monthIndex = 0;
        while (!month.after(max)) {
            int year = month.get(Calendar.YEAR);
            int m = month.get(Calendar.MONTH);
            int titlePos = items.size();
            types.add(TYPE_TITLE);
            items.add(year + "年" + (m + 1) + "月");
            int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int k = 0; k < blanks; k++) {
                types.add(TYPE_BLANK);
                items.add(null);
            }
            int first = items.size();
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day <= days; day++) {
                types.add(TYPE_DAY);
                items.add(new DayTimeEntity(year, m, day, items.size(), monthIndex));
            }
            cellSpanMap.put(titlePos, new CellSpan(first, items.size() - 1));
            month.add(Calendar.MONTH, 1);
            monthIndex++;
        }
    }

    /** The day entity listed for a date, or null when the date is outside the calendar. */
    public DayTimeEntity find(int year, int month, int day) {
        for (Object o : items) {
            if (o instanceof DayTimeEntity) {
                DayTimeEntity d = (DayTimeEntity) o;
                if (d.d == year && d.c == month && d.b == day) {
                    return d;
                }
            }
        }
        return null;
    }

    /** The title-row position of a month index, or -1. */
    public int titlePosition(int monthIndex) {
        int seen = -1;
        for (int pos = 0; pos < types.size(); pos++) {
            if (types.get(pos) == TYPE_TITLE && ++seen == monthIndex) {
                return pos;
            }
        }
        return -1;
    }

    private boolean inRange(DayTimeEntity d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(d.d, d.c, d.b);
        return !c.before(min) && !c.after(max);
    }

    private static boolean isToday(DayTimeEntity d) {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == d.d && now.get(Calendar.MONTH) == d.c
                && now.get(Calendar.DAY_OF_MONTH) == d.b;
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                context.getResources().getDisplayMetrics());
    }

    /** The app's view id of that name (the ids DayViewHolder looks up). */
    private int appId(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id == 0) {
            Log.w("CalendarAdapter", "the app declares no id named " + name);
            id = View.generateViewId();
        }
        return id;
    }

    private View dayView() {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        LinearLayout band = new LinearLayout(context);
        band.setOrientation(LinearLayout.HORIZONTAL);
        View left = new View(context);
        left.setId(appId("left_view"));
        View right = new View(context);
        right.setId(appId("right_view"));
        band.addView(left, new LinearLayout.LayoutParams(0, dp(36), 1f));
        band.addView(right, new LinearLayout.LayoutParams(0, dp(36), 1f));
        cell.addView(band, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        TextView date = new TextView(context);
        date.setId(appId("date"));
        date.setGravity(Gravity.CENTER);
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.addView(date, new FrameLayout.LayoutParams(dp(36), dp(36), Gravity.CENTER));
        View dot = new View(context);
        dot.setId(appId("dot"));
        dot.setVisibility(View.GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(4), dp(4),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(2);
        cell.addView(dot, dotParams);
        return cell;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DAY) {
            return new DayViewHolder(dayView(), min, max, startEntity, endEntity);
        }
        View view;
        if (viewType == TYPE_TITLE) {
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setPadding(dp(16), 0, dp(16), 0);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTextColor(Color.parseColor("#333333"));
            title.setBackgroundColor(Color.parseColor("#F5F5F5"));
            view = title;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        } else {
            view = new View(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = types.get(position);
        if (type == TYPE_TITLE) {
            ((TextView) holder.itemView).setText((String) items.get(position));
            return;
        }
        if (type != TYPE_DAY) {
            return;
        }
        DayTimeEntity day = (DayTimeEntity) items.get(position);
        ((DayViewHolder) holder).bindDay(day, isToday(day));
        if (inRange(day)) {
            RangeSelectClickListener listener = new RangeSelectClickListener(mode, startEntity, endEntity, this);
            listener.dataSource = day;
            holder.itemView.setOnClickListener(listener);
            holder.itemView.setAlpha(1f);
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.itemView.setAlpha(0.35f);
        }
    }
}
