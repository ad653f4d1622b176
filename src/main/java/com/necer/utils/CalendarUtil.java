/*
 * Static date helpers for a calendar view, built on Joda-Time LocalDate. getCalendarDate bundles
 * one day with its lunar date, solar term and holidays from LunarUtil, SolarTermUtil and
 * HolidayUtil, and getMonthCalendar and getWeekCalendar build the day grids. The interval and
 * month checks compare dates for those grids. The week-based methods share one rule:
 * firstDayOfWeek 301 starts weeks on Monday and any other value starts them on Sunday, with
 * getMonFirstDayOfWeek or getSunFirstDayOfWeek doing the aligning. No state is kept here, and the
 * holiday and workday lists belong to HolidayUtil.
 */
package com.necer.utils;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;

import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Weeks;

import java.util.ArrayList;
import java.util.List;

public class CalendarUtil {

    /**
     * 构建日期信息
     */
    public static CalendarDate getCalendarDate(LocalDate currentDate) {
        CalendarDate dateInfo = new CalendarDate();
        int year = currentDate.getYear();
        int month = currentDate.getMonthOfYear();
        int day = currentDate.getDayOfMonth();
        Lunar currentBean = LunarUtil.getLunar(year, month, day);
        LocalDate nextDate = currentDate.plusDays(1);
        // The next day may fall in a new month or year, so plusDays does the rollover before its
        // parts are read.
        Lunar nextBean = LunarUtil.getLunar(nextDate.getYear(), nextDate.getMonthOfYear(), nextDate.getDayOfMonth());
        dateInfo.lunar = currentBean;
        dateInfo.localDate = currentDate;

        // Only the month is zero-padded, so 5 March gives the string "035" and 25 December gives
        // "1225".
        String monthstr = month < 10 ? "0" + month : month + "";
        dateInfo.solarTerm = SolarTermUtil.getSolatName(year, monthstr + day);
        dateInfo.solarHoliday = HolidayUtil.getSolarHoliday(year, month, day);
        // Takes the bean for the day after as well, so getLunarHoliday can compare the two consecutive days.
        dateInfo.lunarHoliday = HolidayUtil.getLunarHoliday(currentBean, nextBean);
        return dateInfo;
    }

    /**
     * 获取节假日的集合
     */
    public static List<String> getHolidayList() {
        // Returns HolidayUtil's list object itself, so a caller's changes reach every other user
        // of it.
        return HolidayUtil.holidayList;
    }

    /**
     * 计算两个日期相差的月数
     */
    public static int getIntervalMonths(LocalDate startDate, LocalDate endDate) {
        // Both ends are moved to the first of their month before counting, so their day of month
        // does not affect the result.
        startDate = startDate.withDayOfMonth(1);
        endDate = endDate.withDayOfMonth(1);
        // Example: 31 January to 1 February gives 1, and a start later than the end gives a
        // negative count.
        return Months.monthsBetween(startDate, endDate).getMonths();
    }

    /**
     * 计算两个日期相差的周数
     * firstDayOfWeek 为 301 时每周从周一开始，否则从周日开始
     */
    public static int getIntervalWeek(LocalDate startDate, LocalDate endDate, int firstDayOfWeek) {
        // 301 aligns both ends with their Monday, any other value with their Sunday, so the count
        // runs between week starts.
        if (firstDayOfWeek == 301) {
            startDate = getMonFirstDayOfWeek(startDate);
            endDate = getMonFirstDayOfWeek(endDate);
        } else {
            startDate = getSunFirstDayOfWeek(startDate);
            endDate = getSunFirstDayOfWeek(endDate);
        }
        // After alignment both ends are a whole number of weeks apart, so a Wednesday and the
        // following Tuesday with Monday starts align to Mondays seven days apart, giving 1.
        return Weeks.weeksBetween(startDate, endDate).getWeeks();
    }

    /**
     * 获取周一的开始日期
     */
    public static LocalDate getMonFirstDayOfWeek(LocalDate date) {

        // Monday is Joda-Time's minimum weekday value, so any date maps to the Monday on or before
        // it, and a Sunday goes back six days.
        return date.dayOfWeek().withMinimumValue();

    }

    /**
     * 获取月每天日期的集合
     */
    public static List<LocalDate> getMonthCalendar(LocalDate date, int firstDayOfWeek, boolean canShowBeforeOrAfterMonth) {
        // Builds a grid of whole weeks: trailing days of the previous month, every day of date's
        // month, then next-month days to finish the last row. Only the year and month of date are
        // used.
        LocalDate lastDate = date.plusMonths(-1);
        LocalDate nextDate = date.plusMonths(1);

        int dayInMonth = date.dayOfMonth().getMaximumValue();
        int lastMonthDays = lastDate.dayOfMonth().getMaximumValue();


        int month = date.getMonthOfYear();
        int year = date.getYear();


        // Joda-Time numbers weekdays 1 for Monday through 7 for Sunday. week holds the first day's
        // number and lastDayWeek holds the last day's.
        int week = new LocalDate(year, month, 1).getDayOfWeek();
        int lastDayWeek = new LocalDate(year, month, dayInMonth).getDayOfWeek();

        List<LocalDate> dateList = new ArrayList<>();
        if (firstDayOfWeek == 301) {
            // With Monday starts the row holds week - 1 earlier days, so a first day on Wednesday
            // (3) adds lastMonthDays - 1 and lastMonthDays.
            for (int i = 0; i < week - 1; i++) {
                dateList.add(new LocalDate(lastDate.getYear(), lastDate.getMonthOfYear(), lastMonthDays - (week - i - 2)));

            }
            for (int i = 0; i < dayInMonth; i++) {
                dateList.add(new LocalDate(date.getYear(), date.getMonthOfYear(), i + 1));
            }

            // Fills the last row up to Sunday: a month ending on Friday (5) gets next-month days 1
            // and 2, and one ending on Sunday gets none.
            for (int i = 0; i < 7 - lastDayWeek; i++) {
                dateList.add(new LocalDate(nextDate.getYear(), nextDate.getMonthOfYear(), i + 1));
            }
        } else {
            // With Sunday starts, a month opening on Sunday needs no earlier days. Otherwise week
            // days are added, so Wednesday (3) adds lastMonthDays - 2 through lastMonthDays.
            if (week != 7) {
                for (int i = 0; i < week; i++) {
                    dateList.add(new LocalDate(lastDate.getYear(), lastDate.getMonthOfYear(), lastMonthDays - (week - i - 1)));
                }
            }

            for (int i = 0; i < dayInMonth; i++) {
                dateList.add(new LocalDate(date.getYear(), date.getMonthOfYear(), i + 1));
            }
            // Sunday is remapped to 0 so that 6 - lastDayWeek counts the days up to Saturday:
            // ending on Sunday adds 6, and ending on Saturday adds none.
            lastDayWeek = lastDayWeek == 7 ? 0 : lastDayWeek;
            for (int i = 0; i < 6 - lastDayWeek; i++) {
                dateList.add(new LocalDate(nextDate.getYear(), nextDate.getMonthOfYear(), i + 1));
            }
        }

        // Only a 28-day month starting on the first weekday gives exactly four rows. A fifth row
        // of next-month days 1 to 7 is added in that case.
        if (dateList.size() == 28) {
            for (int i = 0; i < 7; i++) {
                dateList.add(new LocalDate(nextDate.getYear(), nextDate.getMonthOfYear(), i + 1));
            }
        }
        // Grows a five-row grid to six. If it ends on the month's last day, the new row is
        // next-month days 1 to 7; otherwise it continues from the last next-month day, so a grid
        // ending on day 2 gains days 3 to 9.
        if (canShowBeforeOrAfterMonth && dateList.size() == 35) {
            int lastDay = dateList.get(dateList.size() - 1).getDayOfMonth();
            if (lastDay == dayInMonth) {
                for (int i = 0; i < 7; i++) {
                    dateList.add(new LocalDate(nextDate.getYear(), nextDate.getMonthOfYear(), i + 1));
                }
            } else {
                for (int i = 0; i < 7; i++) {
                    dateList.add(new LocalDate(nextDate.getYear(), nextDate.getMonthOfYear(),
                        lastDay + i + 1));
                }
            }
        }
        return dateList;
    }

    /**
     * 获取周日的开始日期
     */
    public static LocalDate getSunFirstDayOfWeek(LocalDate date) {
        int week = date.dayOfWeek().get();
        // A value of 7 returns the date itself. Any other value goes back one week, then to its Sunday.
        if (week == 7) {
            return date;
        }
        // Joda-Time weeks run Monday to Sunday, so withDayOfWeek(7) on the week before gives the
        // Sunday just before date, and a Wednesday goes back three days.
        return date.minusWeeks(1).withDayOfWeek(7);
    }

    /**
     * 获取周每一天日期的集合
     */
    public static List<LocalDate> getWeekCalendar(LocalDate date, int firstDayOfWeek) {
        List<LocalDate> dateList = new ArrayList<>();
        LocalDate weekStart;
        if (firstDayOfWeek == 301) {
            weekStart = getMonFirstDayOfWeek(date);
        } else {
            weekStart = getSunFirstDayOfWeek(date);
        }
        // The aligned start is at most six days before date, so the seven days always include
        // date.
        for (int i = 0; i < 7; i++) {
            dateList.add(weekStart.plusDays(i));
        }
        return dateList;
    }

    /**
     * 获取调休上班日的集合
     */
    public static List<String> getWorkdayList() {
        return HolidayUtil.workdayList;
    }

    /**
     * 是否是同一个月
     */
    public static boolean isEqualsMonth(LocalDate date1, LocalDate date2) {
        // Both year and month must match, unlike isLastMonth and isNextMonth.
        return date1.getYear() == date2.getYear() && date1.getMonthOfYear() == date2.getMonthOfYear();
    }

    /**
     * 是否是上个月
     */
    public static boolean isLastMonth(LocalDate date1, LocalDate date2) {
        LocalDate day = date2.plusMonths(-1);
        // Only month numbers are compared, so with date2 in March any February date1 matches
        // whatever its year. plusMonths(-1) turns January into December.
        return date1.getMonthOfYear() == day.getMonthOfYear();
    }

    /**
     * 是否是下个月
     */
    public static boolean isNextMonth(LocalDate date1, LocalDate date2) {
        LocalDate day = date2.plusMonths(1);
        return date1.getMonthOfYear() == day.getMonthOfYear();
    }

     /**
     * 是否是今天
     */
     public static boolean isToday(LocalDate date) {
     // new LocalDate() is today in the default time zone, and a null date returns false.
     return (new LocalDate()).equals(date);
     }
}
