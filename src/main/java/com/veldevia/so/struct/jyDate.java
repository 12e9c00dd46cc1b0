/*
 * Wraps a Calendar set to 00:00:00 of a date, with month zero-based as in Calendar; calendar stays
 * null until set is called.
 */
package com.veldevia.so.struct;

import java.util.Calendar;

public class jyDate {
    public Calendar calendar;

    public Calendar getCalendar() {
        return calendar;
    }

    public void set(int year, int month, int date) {
        calendar = Calendar.getInstance();
        calendar.set(year, month, date, 0, 0, 0);
    }


}
