/*
 * Tests the work-record calendar page. The tests add a record for a tapped day and check its
 * stored salary, the date mark, the day list and the month's title count. Moving between months
 * with the buttons or the pager updates the title, and the expand button resizes the calendar.
 * Deleting from the list updates the count and the marks. The helpers host the fragment, read the
 * title and the empty view, read the private markData map by reflection, and tap a calendar cell
 * with synthetic touch events.
 */
package com.obronix.diary.album.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.MonthPager;
import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.entity.RecordModel;
import com.obronix.diary.album.entity.SalaryModel;
import com.obronix.diary.album.salary.SalaryPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    /**
     * These fields are computed per test instance. monthKey is the year, a dash, the month without
     * zero padding and a trailing dash, so the fourth month gives a key ending "-4-". The day is
     * appended to it to form record dates.
     */
    private final Calendar now = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, hence the +1.
     */
    private final int month = now.get(Calendar.MONTH) + 1;
    private final String monthKey = now.get(Calendar.YEAR) + "-" + month + "-";
    private RecordFragment fragment;
    private View root;
    private MonthPager pager;

    private void host() {
        fragment = TestSupport.open(RecordFragment.class);
        root = fragment.requireView();
        pager = root.findViewById(R.id.calendar_view);
    }

    private String title() {
        return ((TextView) root.findViewById(R.id.title)).getText().toString();
    }

    private boolean empty() {
        return root.findViewById(R.id.ll_record_empty).getVisibility() == View.VISIBLE;
    }

    /**
     * markData is private in RecordFragment, so it is read by reflection. Its keys are the date
     * strings of marked days.
     */
    private Map<?, ?> marks() throws Exception {
        Field field = RecordFragment.class.getDeclaredField("markData");
        field.setAccessible(true);
        return (Map<?, ?>) field.get(fragment);
    }

    /** Taps row 2 (always in the shown month), column col (0 = Sunday). */
    private void tapDay(int col) {
        // The adapter reuses three page views, so the shown page is at currentItem % 3. The touch
        // point is the centre of column col (x = width·(col+0.5)/7) and of row 2 of six rows (y =
        // height·2.5/6). DOWN and UP carry the same time, so they read as a tap.
        View page = ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(pager.getCurrentItem() % 3);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, action, page.getWidth() * (col + 0.5f) / 7, page.getHeight() * 2.5f / 6, 0));
        }
        TestSupport.idle();
    }

    /**
     * Passes when the calendar's height equals the given height and the record list's top sits
     * exactly there, directly under the calendar.
     */
    private void assertListBelowCalendar(int height) {
        TestSupport.idle();
        assertEquals(height, pager.getHeight());
        assertEquals(height, root.findViewById(R.id.recycler_record).getTop());
    }

    @Test
    public void recordAddedForTappedDayIsStoredMarkedListedAndCounted() throws Exception {
        // The hourly rates are saved before hosting, so the dialog's pay uses 20 for normal hours
        // and 30 for overtime: 8·20 + 1.5·30 = 160 + 45 = 205.
        SalaryModel salary = new SalaryModel();
        salary.setNormalHourlyRate(20f);
        salary.setOvertimeHourlyPay(30f);
        SalaryPrefs.saveSalary(RuntimeEnvironment.getApplication(), salary);
        host();
        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The first row holds day 1 in column DAY_OF_WEEK−1, so row 2, column 3 is day 14 + 3 − (d
        // − 1) + 1 = 19 − d. A month starting on Sunday (d = 1) gives day 18, and one starting on
        // Saturday (d = 7) gives day 12.
        String date = monthKey + (19 - first.get(Calendar.DAY_OF_WEEK));
        tapDay(3);
        assertTrue(empty());

        TestSupport.clickText(root, "记一笔");
        View dialog = TestSupport.latestDialog().getWindow().getDecorView();
        ((Spinner) dialog.findViewById(R.id.sp_record_class)).setSelection(1);
        ((EditText) dialog.findViewById(R.id.et_record_hours)).setText("8");
        ((EditText) dialog.findViewById(R.id.et_record_overtime)).setText("1.5");
        TestSupport.clickDialogText("保存");

        // Spinner position 1 is stored as classType 2.
        RecordModel model = LitePal.findAll(RecordModel.class).get(0);
        assertEquals(date, model.getDate());
        assertEquals(2, model.getClassType());
        assertEquals(205f, model.getTotalSalary(), 0f);
        assertEquals(month + "月：工作1天", title());
        assertTrue(marks().containsKey(date));
        assertNotNull(TestSupport.findText(root, date));
        // A neighbouring day with no record shows the empty view. Going back to column 3 lists the
        // record again.
        tapDay(4);
        assertTrue(empty());
        tapDay(3);
        assertNotNull(TestSupport.findText(root, date));

        root.findViewById(R.id.tv_record_month_next).performClick();
        // The next month has no records. Month 12 wraps to 1 through month % 12 + 1.
        assertEquals((month % 12 + 1) + "月：工作0天", title());
        root.findViewById(R.id.tv_record_month_pre).performClick();
        assertEquals(month + "月：工作1天", title());
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        // Paging back one month gives (month + 10) % 12 + 1, so month 1 wraps to 12.
        assertEquals(((month + 10) % 12 + 1) + "月：工作0天", title());
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals(month + "月：工作1天", title());

        // The first press shrinks the calendar to one cell's height, and the second press restores
        // the full view height. The list follows in both cases.
        root.findViewById(R.id.btn_record_expand).performClick();
        assertListBelowCalendar(pager.getCellHeight());
        root.findViewById(R.id.btn_record_expand).performClick();
        assertListBelowCalendar(pager.getViewHeight());

        // Deletes the only record from the list. Once top_bar_left_image has been clicked and the
        // looper drained, its mark and the title count are gone.
        TestSupport.clickText(root, "删除");
        TestSupport.clickDialogText("确定");
        root.findViewById(R.id.top_bar_left_image).performClick();
        TestSupport.idle();
        assertTrue(marks().isEmpty());
        assertEquals(month + "月：工作0天", title());
    }

    @Test
    public void deleteFromListLeavesCountAndMarksOfOtherRecords() throws Exception {
        int today = now.get(Calendar.DAY_OF_MONTH);
        // Two records in the current month: one today, and one on day 1, or on day 2 when today is
        // the 1st, so the two dates always differ.
        for (int day : new int[]{today == 1 ? 2 : 1, today}) {
            RecordModel m = new RecordModel();
            m.setDate(monthKey + day);
            m.setYear(now.get(Calendar.YEAR));
            m.setMonth(month);
            m.save();
        }
        host();
        // Only today's record is listed, so 删除 removes it. The other day keeps its row, its mark
        // and the count of one, and today's list becomes empty.
        TestSupport.clickText(root, "删除");
        TestSupport.clickDialogText("确定");

        assertEquals(1, LitePal.findAll(RecordModel.class).size());
        assertEquals(month + "月：工作1天", title());
        assertEquals("[" + monthKey + (today == 1 ? 2 : 1) + "]", marks().keySet().toString());
        assertTrue(empty());
    }
}
