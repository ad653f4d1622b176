// Stand-in for NCalendar's holiday helper (com.necer.utils.HolidayUtil, not served by any registry); hands on to cn.6tail:lunar.
package com.necer.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.List;

public class HolidayUtil {

    public static List<String> holidayList = new ArrayList<>();
    public static List<String> workdayList = new ArrayList<>();

    /** Solar holiday of the date, "" when none. */
    public static String getSolarHoliday(int year, int month, int day) {
        return first(Solar.fromYmd(year, month, day).getFestivals());
    }

    /** Lunar holiday of today; the day before 正月初一 is 除夕. */
    public static String getLunarHoliday(com.necer.entity.Lunar today, com.necer.entity.Lunar tomorrow) {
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
