/*
 * Pins DateUtils.daysUntil to whole calendar days from today, whatever the time of day: today
 * gives 0, tomorrow 1, yesterday -1, and it scales to ±400 days.
 */
package com.obronix.diary.album.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CountdownDateRulesTest {

    /**
     * The date lies days calendar days from now at hour:minute; seconds and milliseconds keep the
     * current clock's values.
     */
    static Date at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    @Test
    public void daysCountCalendarDaysWithTodayZeroAndPastNegative() {
        assertEquals(0, DateUtils.daysUntil(at(0, 0, 0)));
        // 23:59 today is most of a day ahead yet counts 0, and 23:59 yesterday is -1, so the count
        // follows calendar dates, not elapsed hours.
        assertEquals(0, DateUtils.daysUntil(at(0, 23, 59)));
        assertEquals(1, DateUtils.daysUntil(at(1, 0, 0)));
        assertEquals(-1, DateUtils.daysUntil(at(-1, 23, 59)));
        assertEquals(-400, DateUtils.daysUntil(at(-400, 12, 0)));
        assertEquals(400, DateUtils.daysUntil(at(400, 12, 0)));
    }
}
