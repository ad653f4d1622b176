/*
 * Stores and restores a SalaryModel's pay settings in a private SharedPreferences file, one key
 * per field. saveSalary writes the pattern, base and normal rate, plus the paired overtime,
 * weekend and holiday values, and marks the file with isSet. It finishes the edit through
 * EditorCompat. loadSalary starts from a new SalaryModel and uses each of its current values as
 * the default, so keys never saved leave the model's own defaults in place.
 */
package com.obronix.diary.album.salary;

import android.content.Context;
import android.content.SharedPreferences;

import com.obronix.diary.album.entity.SalaryModel;

import java.lang.reflect.Method;

/**
 * 工资设置保存类
 */

public class SalaryPrefs {


    /**
     * Looks up Editor.apply by reflection once, when the nested class is initialized, and keeps
     * the result in applyMethod.
     */
    private static class EditorCompat {
        private static final Method applyMethod = lookupApplyMethod();


        /**
         * Invokes apply when it was found. If it was not found, or invoking it throws, the editor
         * is committed synchronously instead. A thrown exception is printed before falling back.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.commit();
        }

        /**
         * Returns null when the lookup throws, which makes applyOrCommit fall back to commit.
         */
        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    public static void saveSalary(Context context, SalaryModel model) {
        SharedPreferences preferences = context.getSharedPreferences("AttendanceRecordSalary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("pattern", model.getPattern());
        editor.putFloat("base", model.getBase());
        editor.putFloat("normalHourlyRate", model.getNormalHourlyRate());
        editor.putFloat("overtimeHourlyPay_", model.getOvertimeHourlyPay_());
        editor.putFloat("overtimeHourlyPay", model.getOvertimeHourlyPay());
        editor.putFloat("weekendHourlyPay_", model.getWeekendHourlyPay_());
        editor.putFloat("weekendHourlyPay", model.getWeekendHourlyPay());
        editor.putFloat("holidayHourlyPay_", model.getHolidayHourlyPay_());
        editor.putFloat("holidayHourlyPay", model.getHolidayHourlyPay());
        // isSet is written as true on every save. loadSalary does not read it.
        editor.putBoolean("isSet", true);
        EditorCompat.applyOrCommit(editor);
    }

    public static SalaryModel loadSalary(Context context) {
        SalaryModel model = new SalaryModel();
        SharedPreferences pref = context.getSharedPreferences("AttendanceRecordSalary", Context.MODE_PRIVATE);
        // Key names must match those in saveSalary exactly, including the underscore-suffixed
        // partner of each rate. A mismatched key reads back as the model's default.
        model.setPattern(pref.getInt("pattern", model.getPattern()));
        model.setBase(pref.getFloat("base", model.getBase()));
        model.setNormalHourlyRate(pref.getFloat("normalHourlyRate", model.getNormalHourlyRate()));
        model.setOvertimeHourlyPay_(pref.getFloat("overtimeHourlyPay_", model.getOvertimeHourlyPay_()));
        model.setOvertimeHourlyPay(pref.getFloat("overtimeHourlyPay", model.getOvertimeHourlyPay()));
        model.setWeekendHourlyPay_(pref.getFloat("weekendHourlyPay_", model.getWeekendHourlyPay_()));
        model.setWeekendHourlyPay(pref.getFloat("weekendHourlyPay", model.getWeekendHourlyPay()));
        model.setHolidayHourlyPay_(pref.getFloat("holidayHourlyPay_", model.getHolidayHourlyPay_()));
        model.setHolidayHourlyPay(pref.getFloat("holidayHourlyPay", model.getHolidayHourlyPay()));
        return model;
    }


}
