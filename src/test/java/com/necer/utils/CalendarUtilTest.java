/*
 * Checks CalendarUtil on fixed dates: month and week grids, month and week gaps, same-month and
 * adjacent-month tests, and lunar, holiday and solar-term lookups. Week start is passed as 0 or
 * 301, and the expected grids show 0 starting rows on Sunday and 301 on Monday. Every grid case
 * goes through assertGrid.
 */
package com.necer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.necer.entity.CalendarDate;

import org.joda.time.LocalDate;
import org.junit.Test;

import java.util.List;

public class CalendarUtilTest {

    /**
     * Besides checking the size and both ends, this requires consecutive days, so a gap or repeat
     * anywhere in the grid fails.
     */
    private static void assertGrid(LocalDate month, int firstDayOfWeek, boolean flag, int size, String first, String last) {
        List<LocalDate> grid = CalendarUtil.getMonthCalendar(month, firstDayOfWeek, flag);
        assertEquals(size, grid.size());
        assertEquals(LocalDate.parse(first), grid.get(0));
        assertEquals(LocalDate.parse(last), grid.get(size - 1));
        for (int i = 1; i < size; i++) {
            assertEquals(grid.get(i - 1).plusDays(1), grid.get(i));
        }
    }

    @Test
    public void monthGridsStartOnTheWeekStartAndHoldWholeWeeks() {
        // February 2026 starts on a Sunday, February 2021 on a Monday; both fill four rows.
        LocalDate sundayStart = new LocalDate(2026, 2, 14);
        // With Sunday start the 1st fills the first cell; 35 cells end on 2026-03-07, and the true
        // flag pads the grid to 42 cells, ending a week later.
        assertGrid(sundayStart, 0, false, 35, "2026-02-01", "2026-03-07");
        assertGrid(sundayStart, 0, true, 42, "2026-02-01", "2026-03-14");
        // Monday start pulls in 26 to 31 January to fill the first row.
        assertGrid(sundayStart, 301, false, 35, "2026-01-26", "2026-03-01");
        assertGrid(sundayStart, 301, true, 42, "2026-01-26", "2026-03-08");
        LocalDate mondayStart = new LocalDate(2021, 2, 1);
        assertGrid(mondayStart, 301, false, 35, "2021-02-01", "2021-03-07");
        assertGrid(mondayStart, 301, true, 42, "2021-02-01", "2021-03-14");
        // Sunday start adds 31 January in front of a month that begins on a Monday.
        assertGrid(mondayStart, 0, false, 35, "2021-01-31", "2021-03-06");
        assertGrid(mondayStart, 0, true, 42, "2021-01-31", "2021-03-13");
        // March 2024 ends on a Sunday; December 2024 runs into the next year and needs six rows.
        assertGrid(new LocalDate(2024, 3, 9), 301, true, 42, "2024-02-26", "2024-04-07");
        // Here six rows are needed even with the false flag, since 25 November to 5 January is 42
        // days.
        assertGrid(new LocalDate(2024, 12, 1), 301, false, 42, "2024-11-25", "2025-01-05");

        // A week can cross the year: with Monday start it runs 30 Dec to 5 Jan, and with Sunday
        // start the week of 4 Jan begins on 29 Dec.
        List<LocalDate> week = CalendarUtil.getWeekCalendar(new LocalDate(2025, 1, 1), 301);
        assertEquals(LocalDate.parse("2024-12-30"), week.get(0));
        assertEquals(LocalDate.parse("2025-01-05"), week.get(6));
        assertEquals(LocalDate.parse("2024-12-29"), CalendarUtil.getWeekCalendar(new LocalDate(2025, 1, 4), 0).get(0));
    }

    @Test
    public void monthsAndWeeksBetweenCountWholeMonthsAndWeekStarts() {
        // This counts calendar months, not elapsed days: 31 Jan to 1 Mar is 2 even though they are
        // only 30 days apart.
        assertEquals(2, CalendarUtil.getIntervalMonths(new LocalDate(2024, 1, 31), new LocalDate(2024, 3, 1)));
        // From Feb 2025 back to Jan 2024 is 13 months, and the reversed order makes it negative.
        assertEquals(-13, CalendarUtil.getIntervalMonths(new LocalDate(2025, 2, 1), new LocalDate(2024, 1, 31)));
        // 2024-09-01 is a Sunday: a new week only when weeks start on Monday.
        LocalDate sunday = new LocalDate(2024, 9, 1);
        assertEquals(1, CalendarUtil.getIntervalWeek(sunday, sunday.plusDays(1), 301));
        assertEquals(0, CalendarUtil.getIntervalWeek(sunday, sunday.plusDays(1), 0));
        // Saturday to Sunday crosses into a new week only when weeks start on Sunday.
        assertEquals(0, CalendarUtil.getIntervalWeek(sunday.minusDays(1), sunday, 301));
        assertEquals(1, CalendarUtil.getIntervalWeek(sunday.minusDays(1), sunday, 0));
    }

    @Test
    public void monthAndDayChecks() {
        LocalDate jan = new LocalDate(2025, 1, 15);
        assertTrue(CalendarUtil.isEqualsMonth(jan, new LocalDate(2025, 1, 31)));
        assertFalse(CalendarUtil.isEqualsMonth(jan, new LocalDate(2024, 1, 15)));
        assertTrue(CalendarUtil.isLastMonth(new LocalDate(2024, 12, 31), jan));
        assertFalse(CalendarUtil.isLastMonth(jan, new LocalDate(2024, 12, 31)));
        assertTrue(CalendarUtil.isNextMonth(new LocalDate(2025, 2, 1), jan));
        assertTrue(CalendarUtil.isNextMonth(jan, new LocalDate(2024, 12, 1)));
        // isToday is checked against the current date rather than a fixed one.
        assertTrue(CalendarUtil.isToday(LocalDate.now()));
        assertFalse(CalendarUtil.isToday(LocalDate.now().plusDays(1)));
    }

    @Test
    public void dateInfoGivesLunarDateHolidaysAndSolarTerm() {
        // Spring Festival 2025 falls on 29 January; the day before is 腊月廿九, the eve (除夕).
        CalendarDate festival = CalendarUtil.getCalendarDate(new LocalDate(2025, 1, 29));
        assertEquals(new LocalDate(2025, 1, 29), festival.localDate);
        assertEquals(1, festival.lunar.lunarMonth);
        assertEquals(1, festival.lunar.lunarDay);
        assertEquals("正月", festival.lunar.lunarMonthStr);
        assertEquals("初一", festival.lunar.lunarDayStr);
        assertEquals("春节", festival.lunarHoliday);
        CalendarDate eve = CalendarUtil.getCalendarDate(new LocalDate(2025, 1, 28));
        assertEquals(12, eve.lunar.lunarMonth);
        assertEquals(29, eve.lunar.lunarDay);
        assertEquals("除夕", eve.lunarHoliday);
        // Days with nothing to report give empty strings, not null.
        assertEquals("", eve.solarHoliday);
        assertEquals("", eve.solarTerm);

        assertEquals("元旦节", CalendarUtil.getCalendarDate(new LocalDate(2025, 1, 1)).solarHoliday);
        assertEquals("惊蛰", CalendarUtil.getCalendarDate(new LocalDate(2025, 3, 5)).solarTerm);
        assertEquals("冬至", CalendarUtil.getCalendarDate(new LocalDate(2025, 12, 21)).solarTerm);
        // Both lists are expected to be empty here.
        assertTrue(CalendarUtil.getHolidayList().isEmpty() && CalendarUtil.getWorkdayList().isEmpty());
    }
}
