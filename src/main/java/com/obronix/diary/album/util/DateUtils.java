package com.obronix.diary.album.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day counts from today, in calendar days: 0 today, negative for a past date.
 */
public class DateUtils {

    public static long daysUntil(Date date) {
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        return dayNumber(target) - dayNumber(Calendar.getInstance());
    }

    /**
     * The same for a date written "y年m月d日", as the goal dialogs store it.
     */
    public static long daysUntil(String date) {
        try {
            // SimpleDateFormat is lenient by default, so "2025年2月30日" rolls over to 2 March
            // instead of failing.
            return daysUntil(new SimpleDateFormat("y年M月d日", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    private static long dayNumber(Calendar c) {
        // Adding the zone and DST offsets makes the division count local midnights rather than UTC
        // ones. floorDiv keeps dates before 1970 on the right day.
        long local = c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        return Math.floorDiv(local, 24 * 60 * 60 * 1000L);
    }
}
