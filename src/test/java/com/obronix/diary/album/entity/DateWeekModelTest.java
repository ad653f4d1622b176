/*
 * Checks that DateWeekModel.getCurrentDateModel places any date in its Monday-to-Sunday week,
 * giving year, month and day for both ends and a "y/m/d - y/m/d" label with months and days not
 * zero-padded. The cases cross a year end, month ends and a leap-year February.
 */
package com.obronix.diary.album.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateWeekModelTest {

    /**
     * Takes a 1-based month and subtracts 1 because GregorianCalendar counts months from 0.
     */
    private static String week(int year, int month, int day) {
        return DateWeekModel.getCurrentDateModel(new GregorianCalendar(year, month - 1, day)).getWeekTime();
    }

    @Test
    public void weekRunsFromMondayToSundayAcrossMonthAndYearEnds() {
        DateWeekModel model = DateWeekModel.getCurrentDateModel(new GregorianCalendar(2025, Calendar.DECEMBER, 31));
        assertEquals(2025, model.getYearMonday());
        assertEquals(12, model.getMonthMonday());
        assertEquals(29, model.getMonday());
        assertEquals(2026, model.getYearSunday());
        assertEquals(1, model.getMonthSunday());
        assertEquals(4, model.getSunday());
        assertEquals("2025/12/29 - 2026/1/4", model.getWeekTime());
        // 31 December 2025 is a Wednesday. The following Thursday and Sunday and the preceding
        // Monday give the same week, so both ends are included.
        assertEquals("2025/12/29 - 2026/1/4", week(2026, 1, 1));
        assertEquals("2025/12/29 - 2026/1/4", week(2026, 1, 4));
        assertEquals("2025/12/29 - 2026/1/4", week(2025, 12, 29));
        // 3 March 2024 is a Sunday, and its Monday is 26 February because February 2024 has 29
        // days; 27 February 2023 is itself a Monday.
        assertEquals("2024/2/26 - 2024/3/3", week(2024, 3, 3));
        assertEquals("2023/2/27 - 2023/3/5", week(2023, 2, 27));
        assertEquals("2025/4/28 - 2025/5/4", week(2025, 5, 1));
        assertEquals("2025/3/31 - 2025/4/6", week(2025, 4, 1));
    }
}
