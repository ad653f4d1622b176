// Stand-in for NCalendar's holiday helper (com.necer.g.e, not served by any registry); hands on to cn.6tail:lunar.
package com.necer.g;

import com.necer.b.b;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    public static List<String> a = new ArrayList<>();
    public static List<String> b = new ArrayList<>();

    /** Solar holiday of the date, "" when none. */
    public static String b(int year, int month, int day) {
        return first(Solar.fromYmd(year, month, day).getFestivals());
    }

    /** Lunar holiday of today; the day before 正月初一 is 除夕. */
    public static String a(b today, b tomorrow) {
        if (!tomorrow.isLeap && tomorrow.lunarMonth == 1 && tomorrow.lunarDay == 1) {
            return "除夕";
        }
        int month = today.isLeap ? -today.lunarMonth : today.lunarMonth;
        return first(Lunar.fromYmd(today.lunarYear, month, today.lunarDay).getFestivals());
    }

    private static String first(List<String> list) {
        return list.isEmpty() ? "" : list.get(0);
    }
}
