/*
 * Represents a Monday-to-Sunday week as two year/month/day triples plus a display label, and
 * builds runs of consecutive weeks for a picker. getCurrentDateModel finds the week that holds a
 * date, and getNextDateModel steps from a model's Sunday to the following week. Both carry days
 * past a month's end, or before its start, into the neighbouring month and year. getModels chains
 * these steps and getPickerData turns the results into labels.
 */
package com.obronix.diary.album.entity;

import android.util.Log;

import com.obronix.diary.album.calendar.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DateWeekModel {

    /**
     * Months here are 1-based, unlike Calendar.MONTH.
     */
    private int yearMonday; //周一
    private int monthMonday;
    private int monday;
    private int yearSunday;   //周日
    private int monthSunday;
    private int sunday;

    private String weekTime;

    public DateWeekModel(int year, int month, int day) {
        yearMonday = year;
        monthMonday = month;
        monday = day;
        yearSunday = year;
        monthSunday = month;
        sunday = day;
    }

    public static DateWeekModel getCurrentDateModel(Calendar calendar) {
        // Calendar实例默认day表示该月的几号
        // 1 根据系统当前时间获得 周一/周日日期
        DateWeekModel model = new DateWeekModel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. On a Wednesday (4) the 10th, monday
        // becomes 10 + 2 - 4 = 8 and sunday becomes 10 + 8 - 4 = 14; either value may leave the
        // month until the checks below.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                model.sunday += 6;
                break;
            case Calendar.SUNDAY:
                model.monday -= 6;
                break;
            default:
                model.monday += 2 - calendar.get(Calendar.DAY_OF_WEEK);
                model.sunday += 8 - calendar.get(Calendar.DAY_OF_WEEK);
                break;
        }

        // 2 判断周日是否日期有误
        int maxDay = CalendarUtils.getDaysInMonth(model.yearSunday, model.monthSunday);
        // maxDay is the original month's length, since monthSunday has not moved yet. A Monday the
        // 28th in a 30-day month gives sunday 34, which becomes the 4th of the next month.
        if (model.sunday > maxDay) {
            if (++model.monthSunday == 13) {
                model.yearSunday++;
                model.monthSunday = 1;
            }
            model.sunday = model.sunday - maxDay;
        }

        // 3 判断周一是否日期有误
        if (model.monday <= 0) {
            // A Wednesday the 2nd gives monday 0, which becomes the previous month's last day.
            // January falls back to December of the year before.
            if (--model.monthMonday == 0) {
                model.yearMonday--;
                model.monthMonday = 12;
            }
            model.monday = model.monday + CalendarUtils.getDaysInMonth(model.yearMonday, model.monthMonday);
        }

        model.setWeekTime();
        return model;
    }

    /**
     * Returns num + 1 weeks with the current one first, each later week built from the one before
     * it.
     */
    public static ArrayList<DateWeekModel> getModels(int num) {
        ArrayList<DateWeekModel> models = new ArrayList<>();

        DateWeekModel currentModel = DateWeekModel.getCurrentDateModel(Calendar.getInstance());
        currentModel.print();
        models.add(currentModel);
        for (int i = 0; i < num; ++i) {
            currentModel = getNextDateModel(currentModel);
            models.add(currentModel);
        }

        return models;
    }

    private static DateWeekModel getNextDateModel(DateWeekModel currentModel) {
        // The day after the previous Sunday opens the new week.
        DateWeekModel nextModel = new DateWeekModel(currentModel.yearSunday, currentModel.monthSunday, currentModel.sunday + 1);

        int maxDay = CalendarUtils.getDaysInMonth(nextModel.yearMonday, nextModel.monthMonday);
        // This happens only when the previous Sunday was the month's last day. The week then
        // starts on the 1st of the next month, and the year advances after December.
        if (nextModel.monday > maxDay) {
            if (++nextModel.monthMonday == 13) {
                ++nextModel.yearMonday;
                nextModel.monthMonday = 1;
                nextModel.yearSunday = nextModel.yearMonday;
            }
            nextModel.monday = 1;
            // sunday的month < monday的month, sunday = monday
            nextModel.monthSunday = nextModel.monthMonday;
        }

        // After that rollover monday is 1, so sunday 7 stays within maxDay. Otherwise a Monday the
        // 26th in a 31-day month gives 32, which becomes the 1st of the next month.
        nextModel.sunday = nextModel.monday + 6;
        if (nextModel.sunday > maxDay) {
            if (++nextModel.monthSunday == 13) {
                nextModel.yearSunday += 1;
                nextModel.monthSunday = 1;
            }
            nextModel.sunday = nextModel.sunday - maxDay;
        }

        nextModel.setWeekTime();
        return nextModel;
    }

    public static String[] getPickerData(ArrayList<DateWeekModel> models) {
        String[] pickerData = new String[models.size()];

        for (int i = 0; i < pickerData.length; ++i) {
            pickerData[i] = models.get(i).weekTime;
        }

        return pickerData;
    }

    private static DateWeekModel getupDateModel(DateWeekModel currentModel) {
        DateWeekModel upModel = new DateWeekModel(currentModel.yearSunday, currentModel.monthSunday, currentModel.sunday - 6);

        int maxDay = CalendarUtils.getDaysInMonth(upModel.yearMonday, upModel.monthMonday);
        if (upModel.monday > maxDay) {
            if (--upModel.monthMonday == 0) {
                --upModel.yearMonday;
                upModel.monthMonday = 12;
                upModel.yearSunday = upModel.yearMonday;
            }
            upModel.monday = 1;
            // sunday的month > monday的month, sunday = monday
            upModel.monthSunday = upModel.monthMonday;
        }

        upModel.sunday = upModel.monday + 6;
        if (upModel.sunday > maxDay) {
            if (++upModel.monthSunday == 13) {
                upModel.yearSunday += 1;
                upModel.monthSunday = 1;
            }
            upModel.sunday = upModel.sunday - maxDay;
        }

        upModel.setWeekTime();
        return upModel;
    }

    private void setWeekTime() {
        // Unpadded, in the form year/month/day - year/month/day.
        weekTime = yearMonday + "/" + monthMonday + "/" + monday + " - " + yearSunday + "/" + monthSunday + "/" + sunday;
    }

    public int getMonday() {
        return monday;
    }

    public int getMonthMonday() {
        return monthMonday;
    }

    public int getMonthSunday() {
        return monthSunday;
    }

    public int getSunday() {
        return sunday;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public int getYearMonday() {
        return yearMonday;
    }

    public int getYearSunday() {
        return yearSunday;
    }

    /**
     * Writes every field to the debug log under the tag Q_TAG.
     */
    public void print() {
        Log.d("Q_TAG", "DateWeekModel{" +
                "yearMonday=" + yearMonday +
                ", monthMonday=" + monthMonday +
                ", monday=" + monday +
                ", yearSunday=" + yearSunday +
                ", monthSunday=" + monthSunday +
                ", sunday=" + sunday +
                ", weekTime='" + weekTime + '\'' +
                '}');
    }

}
