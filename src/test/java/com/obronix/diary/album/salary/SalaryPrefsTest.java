/*
 * Checks, under Robolectric's application context, that SalaryPrefs.loadSalary yields zero
 * pattern, base and holiday pay before anything is saved. It then checks that every field passed
 * through saveSalary comes back unchanged from a fresh loadSalary.
 */
package com.obronix.diary.album.salary;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obronix.diary.album.entity.SalaryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SalaryPrefsTest {

    @Test
    public void savedSettingsLoadBackAndMissingOnesKeepTheModelDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // Runs before any save, so these zeros are what loadSalary gives for settings that are
        // absent.
        SalaryModel empty = SalaryPrefs.loadSalary(context);
        assertEquals(0, empty.getPattern());
        assertEquals(0f, empty.getBase(), 0f);
        assertEquals(0f, empty.getHolidayHourlyPay(), 0f);

        // Each paired field gets a distinct value (1.5, 2, 3 for the underscored setters; 30, 40,
        // 60 for the others), so two fields swapped on save or load would fail an assertion below.
        SalaryModel model = new SalaryModel();
        model.setPattern(1);
        model.setBase(3480f);
        model.setNormalHourlyRate(20f);
        model.setOvertimeHourlyPay_(1.5f);
        model.setOvertimeHourlyPay(30f);
        model.setWeekendHourlyPay_(2f);
        model.setWeekendHourlyPay(40f);
        model.setHolidayHourlyPay_(3f);
        model.setHolidayHourlyPay(60f);
        SalaryPrefs.saveSalary(context, model);

        SalaryModel loaded = SalaryPrefs.loadSalary(context);
        assertEquals(1, loaded.getPattern());
        // A delta of 0 demands exact float equality; 3480, 1.5 and the other values are exactly
        // representable, so the round trip must not round them.
        assertEquals(3480f, loaded.getBase(), 0f);
        assertEquals(20f, loaded.getNormalHourlyRate(), 0f);
        assertEquals(1.5f, loaded.getOvertimeHourlyPay_(), 0f);
        assertEquals(30f, loaded.getOvertimeHourlyPay(), 0f);
        assertEquals(2f, loaded.getWeekendHourlyPay_(), 0f);
        assertEquals(40f, loaded.getWeekendHourlyPay(), 0f);
        assertEquals(3f, loaded.getHolidayHourlyPay_(), 0f);
        assertEquals(60f, loaded.getHolidayHourlyPay(), 0f);
    }
}
