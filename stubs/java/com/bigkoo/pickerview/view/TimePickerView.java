/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which Maven Central does not serve, including
   the long-term choice of the app maker's variant: a date/time picker with one wheel per shown field (year, month,
   day, hour, minute, second as setType says), kept inside the range set with setRangDate (1900-2100 otherwise). The
   confirm button hands the chosen date to the OnTimeSelectListener; the "长期" button, shown when a LongtermListener
   is given (or as setLongVisible says), calls LongtermListener.longTerm() instead. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] NATURAL_MIN = {0, 0, 1, 0, 0, 0};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] mins = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar s = options.startDate;
        Calendar e = options.endDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, 0, 1, 0, 0, 0);
        }
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, 11, 31, 23, 59, 59);
        }
        if (s.after(e)) {
            Calendar t = s;
            s = e;
            e = t;
        }
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        for (int k = 0; k < 6; k++) {
            start[k] = s.get(FIELDS[k]);
            end[k] = e.get(FIELDS[k]);
            values[k] = initial.get(FIELDS[k]);
        }
        for (int k = 0; k < 6; k++) {
            boolean shown = options.type == null || k >= options.type.length || options.type[k];
            if (shown) {
                final int field = k;
                wheels[k] = newWheel();
                wheels[k].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        values[field] = mins[field] + index;
                        refresh(field + 1);
                    }
                });
            }
        }
        refresh(0);

        boolean longVisible = options.longVisible != null ? options.longVisible : options.longtermListener != null;
        if (longVisible && options.longtermListener != null) {
            TextView longTerm = addBarButton("长期");
            if (longTerm != null) {
                longTerm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TimePickerView.this.options.longtermListener.longTerm();
                        dismiss();
                    }
                });
            }
        }
    }

    private int naturalMax(int k) {
        switch (k) {
            case 1:
                return 11;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1], 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Recomputes the allowed values of the fields from index `from` on, clamps them and refills their wheels. */
    private void refresh(int from) {
        for (int k = from; k < 6; k++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < k; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int min = k == 0 ? start[0] : (atStart ? start[k] : NATURAL_MIN[k]);
            int max = k == 0 ? end[0] : (atEnd ? end[k] : naturalMax(k));
            if (k > 0) {
                max = Math.min(max, naturalMax(k));
            }
            values[k] = Math.max(min, Math.min(max, values[k]));
            mins[k] = min;
            if (wheels[k] != null) {
                List<String> items = new ArrayList<>();
                String label = options.labels != null && k < options.labels.length && options.labels[k] != null
                        ? options.labels[k] : "";
                for (int v = min; v <= max; v++) {
                    int shown = k == 1 ? v + 1 : v;
                    String text = k == 0 ? String.valueOf(shown) : (shown < 10 ? "0" + shown : String.valueOf(shown));
                    items.add(text + label);
                }
                wheels[k].setItems(items);
                wheels[k].setCurrentItem(values[k] - min);
            }
        }
    }

    /** The date now on the wheels. */
    public Calendar getSelectedCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return c;
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getSelectedCalendar().getTime(), clickView);
        }
    }
}
