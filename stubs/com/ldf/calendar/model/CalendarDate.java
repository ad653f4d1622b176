// Stand-in for SuperCalendar's com.ldf.calendar.model.CalendarDate: a plain year / month (1-12) / day.
package com.ldf.calendar.model;

import java.util.Calendar;

public class CalendarDate {
    public int year;
    public int month;
    public int day;

    /** Today. */
    public CalendarDate() {
        this(Calendar.getInstance());
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private CalendarDate(Calendar c) {
        this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private CalendarDate add(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        c.add(field, amount);
        return new CalendarDate(c);
    }

    public CalendarDate modifyDay(int days) {
        return add(Calendar.DAY_OF_MONTH, days);
    }

    /** Same day in a month months away; the day is clamped to that month's length. */
    public CalendarDate modifyMonth(int months) {
        return add(Calendar.MONTH, months);
    }

    /** 1 = Sunday ... 7 = Saturday. */
    public int getDayOfWeek() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDate && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** "year-month-day", unpadded: the key form of the mark data. */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
