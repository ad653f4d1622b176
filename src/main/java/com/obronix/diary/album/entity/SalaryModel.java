/*
 * Plain holder for wage settings. It extends nothing, so LitePal does not store it as a row.
 * pattern and base are kept as given. For each of overtime, weekend and holiday it keeps a
 * multiplier field (trailing underscore) and an hourly pay field, and the class never links the
 * two.
 */
package com.obronix.diary.album.entity;

/**
 * Salary settings; a field ending in _ is a multiplier of the normal hourly rate, its twin the pay.
 */
public class SalaryModel {
    /**
     * An int code that this class accepts without any range check.
     */
    private int pattern;
    private float base;
    /**
     * Changing this rate leaves the three pay fields at their old values, because no setter here
     * updates another field.
     */
    private float normalHourlyRate;
    /**
     * Setting the multiplier does not change overtimeHourlyPay, and setting that pay does not
     * change this multiplier.
     */
    private float overtimeHourlyPay_;
    private float overtimeHourlyPay;
    private float weekendHourlyPay_;
    private float weekendHourlyPay;
    private float holidayHourlyPay_;
    private float holidayHourlyPay;

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public float getBase() {
        return base;
    }

    public void setBase(float base) {
        this.base = base;
    }

    public float getNormalHourlyRate() {
        return normalHourlyRate;
    }

    public void setNormalHourlyRate(float normalHourlyRate) {
        this.normalHourlyRate = normalHourlyRate;
    }

    public float getOvertimeHourlyPay_() {
        return overtimeHourlyPay_;
    }

    public void setOvertimeHourlyPay_(float overtimeHourlyPay_) {
        this.overtimeHourlyPay_ = overtimeHourlyPay_;
    }

    public float getOvertimeHourlyPay() {
        return overtimeHourlyPay;
    }

    public void setOvertimeHourlyPay(float overtimeHourlyPay) {
        this.overtimeHourlyPay = overtimeHourlyPay;
    }

    public float getWeekendHourlyPay_() {
        return weekendHourlyPay_;
    }

    public void setWeekendHourlyPay_(float weekendHourlyPay_) {
        this.weekendHourlyPay_ = weekendHourlyPay_;
    }

    public float getWeekendHourlyPay() {
        return weekendHourlyPay;
    }

    public void setWeekendHourlyPay(float weekendHourlyPay) {
        this.weekendHourlyPay = weekendHourlyPay;
    }

    public float getHolidayHourlyPay_() {
        return holidayHourlyPay_;
    }

    public void setHolidayHourlyPay_(float holidayHourlyPay_) {
        this.holidayHourlyPay_ = holidayHourlyPay_;
    }

    public float getHolidayHourlyPay() {
        return holidayHourlyPay;
    }

    public void setHolidayHourlyPay(float holidayHourlyPay) {
        this.holidayHourlyPay = holidayHourlyPay;
    }
}
