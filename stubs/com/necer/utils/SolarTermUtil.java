// Stand-in for NCalendar's solar term helper (com.necer.utils.SolarTermUtil, not served by any registry); hands on to cn.6tail:lunar.
package com.necer.utils;

import com.nlf.calendar.Solar;

public class SolarTermUtil {

    /** monthAndDay: two-digit month then the day, e.g. "035" or "1225"; "" when no term falls on it. */
    public static String getSolatName(int year, String monthAndDay) {
        int month = Integer.parseInt(monthAndDay.substring(0, 2));
        int day = Integer.parseInt(monthAndDay.substring(2));
        return Solar.fromYmd(year, month, day).getLunar().getJieQi();
    }
}
