/*
 * One day's attendance and pay, stored by LitePal. The date string identifies the day, and year
 * and month are kept again as separate ints. type gives the kind of day and classType the shift.
 * Each pay category (normal, overtime, weekend, holiday) pairs an Hourly float with a Salary
 * float, and totalSalary holds a total. The class only stores and returns these numbers; it never
 * derives one from another.
 */
package com.obronix.diary.album.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One day's attendance; date is "year-month-day" unpadded, type 1 workday, 2 weekend, 3 holiday, classType 1-5 the shift.
 */
public class RecordModel extends LitePalSupport {
    private long id;
    /**
     * Unpadded, so month 3, day 5 ends in -3-5, not -03-05. A string compared with a zero-padded
     * form will not match.
     */
    private String date;
    /**
     * year and month have setters only, and nothing here keeps them in step with the date string.
     */
    private int year;
    private int month;
    private int type;
    private int classType;
    /**
     * All amounts are float, which holds about seven significant digits, so adding many values
     * such as 0.1 picks up rounding error.
     */
    private float normalHourly;
    private float normalSalary;
    private float overtimeHourly;
    private float overtimeSalary;
    private float weekendHourly;
    private float weekendSalary;
    private float holidayHourly;
    private float holidaySalary;
    /**
     * Kept exactly as set, and not recomputed from the category fields when they change.
     */
    private float totalSalary;
    private String remarks;

    /**
     * Filled in by LitePal. There is no setter for it.
     */
    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public float getNormalHourly() {
        return normalHourly;
    }

    public void setNormalHourly(float normalHourly) {
        this.normalHourly = normalHourly;
    }

    public float getNormalSalary() {
        return normalSalary;
    }

    public void setNormalSalary(float normalSalary) {
        this.normalSalary = normalSalary;
    }

    public float getOvertimeHourly() {
        return overtimeHourly;
    }

    public void setOvertimeHourly(float overtimeHourly) {
        this.overtimeHourly = overtimeHourly;
    }

    public float getOvertimeSalary() {
        return overtimeSalary;
    }

    public void setOvertimeSalary(float overtimeSalary) {
        this.overtimeSalary = overtimeSalary;
    }

    public float getWeekendHourly() {
        return weekendHourly;
    }

    public void setWeekendHourly(float weekendHourly) {
        this.weekendHourly = weekendHourly;
    }

    public float getWeekendSalary() {
        return weekendSalary;
    }

    public void setWeekendSalary(float weekendSalary) {
        this.weekendSalary = weekendSalary;
    }

    public float getHolidayHourly() {
        return holidayHourly;
    }

    public void setHolidayHourly(float holidayHourly) {
        this.holidayHourly = holidayHourly;
    }

    public float getHolidaySalary() {
        return holidaySalary;
    }

    public void setHolidaySalary(float holidaySalary) {
        this.holidaySalary = holidaySalary;
    }

    public float getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(float totalSalary) {
        this.totalSalary = totalSalary;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
