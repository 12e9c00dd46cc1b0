/* Stand-in for the range calendar library (com.rich.library), which Maven Central does not serve: one calendar day,
   with the obfuscated field names the app's code (calendar.ui.*) reads: d year, c month (0-based), b day of month
   (0 means "no day", i.e. an empty end of the selection), e the day's position in the calendar's list (-1: none),
   f the index of its month in the list (-1: none). */
package com.rich.library;

public class DayTimeEntity {
    /** Day of month; 0 marks an empty selection end. */
    public int b;
    /** Month, 0-based. */
    public int c;
    /** Year. */
    public int d;
    /** Adapter position of the day cell, -1 when unknown. */
    public int e;
    /** Index of the day's month in the calendar, -1 when unknown. */
    public int f;

    public DayTimeEntity(int year, int month, int day, int position, int monthPosition) {
        this.d = year;
        this.c = month;
        this.b = day;
        this.e = position;
        this.f = monthPosition;
    }

    /** Copies every field of another entity into this one (the selection ends are shared by reference). */
    public void a(DayTimeEntity other) {
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        this.e = other.e;
        this.f = other.f;
    }

    @Override
    public String toString() {
        return d + "-" + (c + 1) + "-" + b + " @" + e + "/" + f;
    }
}
