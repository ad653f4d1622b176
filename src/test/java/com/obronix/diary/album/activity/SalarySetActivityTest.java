/*
 * Tests SalarySetActivity's form of eight fields: base pay, normal hourly rate, and a
 * multiplier-and-rate pair for overtime, weekend and holiday. Typing a base fills the normal rate,
 * and each multiplier turns that rate into its own rate. Save checks the fields in screen order,
 * stores a SalaryModel through SalaryPrefs, and then either opens MainActivity or, when the
 * "canBack" extra is true, only finishes.
 */
package com.obronix.diary.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.obronix.diary.album.MainActivity;
import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.entity.SalaryModel;
import com.obronix.diary.album.salary.SalaryPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class SalarySetActivityTest {
    /**
     * field(i) indexes this array: 0 base, 1 normal rate, then overtime, weekend and holiday, each
     * as a multiplier (id ending in an underscore) followed by its rate.
     */
    private static final int[] FIELDS = {R.id.et_salary_base, R.id.et_salary_normalHourlyRate,
            R.id.et_salary_overtimeHourlyPay_, R.id.et_salary_overtimeHourlyPay, R.id.et_salary_weekendHourlyPay_,
            R.id.et_salary_weekendHourlyPay, R.id.et_salary_holidayHourlyPay_, R.id.et_salary_holidayHourlyPay};
    private Activity activity;

    private void launch(boolean canBack) throws Exception {
        activity = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), SalarySetActivity.class).putExtra("canBack", canBack));
    }

    private EditText field(int i) {
        return activity.findViewById(FIELDS[i]);
    }

    private String text(int i) {
        return field(i).getText().toString();
    }

    /**
     * Clicks the view showing the save label and returns the newest toast, which carries the
     * save's result message.
     */
    private String save() {
        TestSupport.clickText(activity.getWindow().getDecorView(), "保存");
        return TestSupport.latestToast();
    }

    @Test
    public void baseFillsTheRatesAndSaveOpensTheMainScreen() throws Exception {
        launch(false);
        field(2).setText("1.5");
        field(0).setText("3480");
        // 3480 gives a normal rate of 20.0, which matches 3480 / 174. Overtime is 20 × 1.5 = 30.0,
        // and the weekend rate is still empty because no weekend multiplier is set yet, which
        // leaves the trailing space.
        assertEquals("20.0 30.0 ", text(1) + " " + text(3) + " " + text(5));
        field(4).setText("2");
        field(6).setText("3");
        // 20 × 2 = 40.0 and 20 × 3 = 60.0, each filled as soon as its multiplier is typed.
        assertEquals("40.0 60.0", text(5) + " " + text(7));
        field(0).setText("");
        // Emptying the base empties all four derived rates rather than leaving stale ones.
        assertEquals("", text(1) + text(3) + text(5) + text(7));
        field(0).setText("3480");
        assertEquals("已保存设置！", save());
        // The holiday rate of 60 shown on screen is the value that reaches the stored model.
        assertEquals(60f, SalaryPrefs.loadSalary(activity).getHolidayHourlyPay(), 0f);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratesRoundHalfUpFromTheUnroundedRate() throws Exception {
        launch(false);
        field(0).setText("5000");
        field(2).setText("1.5");
        // 28.7356 * 1.5 = 43.103, where 28.74 * 1.5 would give 43.11
        assertEquals("28.74 43.1", text(1) + " " + text(3));
    }

    @Test
    public void saveNamesTheFirstMissingFieldInScreenOrderOrANonNumber() throws Exception {
        launch(false);
        String[] hints = {"底薪", "正班时薪", "加班时薪倍数", "加班时薪", "周末时薪倍数", "周末时薪", "节假时薪倍数", "节假时薪"};
        for (int i = 0; i < 8; i++) {
            field(i).setText("2");
        }
        // Clearing from the last field back to the first makes each newly cleared field the first
        // empty one in screen order, so each message proves that earlier fields are checked first.
        for (int i = 7; i >= 0; i--) {
            field(i).setText("");
            assertEquals("请设置" + hints[i] + "！", save());
        }
        // "." is not empty, so it passes the missing-field check but fails number parsing; the
        // save is refused and the activity stays open.
        field(0).setText(".");
        assertEquals("请输入正确的数字！", save());
        assertFalse(activity.isFinishing());
        // A base of 0 shows that none of the failed saves stored anything.
        assertEquals(0f, SalaryPrefs.loadSalary(activity).getBase(), 0f);
    }

    @Test
    public void withCanBackSavedValuesShowAndSaveOrBackOnlyClose() throws Exception {
        SalaryModel model = new SalaryModel();
        model.setBase(3480f);
        model.setOvertimeHourlyPay_(1.5f);
        // Saved before launch so that canBack mode fills the form from preferences; the floats
        // show as "3480.0" and "1.5".
        SalaryPrefs.saveSalary(RuntimeEnvironment.getApplication(), model);
        launch(true);
        assertEquals("3480.0 1.5", text(0) + " " + text(2));
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());

        // A second launch saves the unchanged values; with canBack set, saving finishes without
        // starting MainActivity.
        launch(true);
        assertEquals("已保存设置！", save());
        assertTrue(activity.isFinishing());
        assertNull(TestSupport.nextStartedActivity());
    }
}
