/*
 * Tests the monthly statistics page. It stores records for the current month and the month before,
 * then checks the summed hours and pay per type, the pie chart's centre text and its legend
 * shares, and the hours for each of the five shifts. It then follows the month arrows. The text
 * helper joins the texts of several TextViews, and the chart helper reads the chart's private
 * centre text by reflection.
 */
package com.obronix.diary.album.fragment;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.LegendEntry;
import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.entity.RecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {
    private View root;

    /**
     * Joins the texts of the views in the given order with single spaces. A view with empty text
     * still adds its separator.
     */
    private String text(int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        }
        return text.toString();
    }

    /**
     * centerText is private in PieChart, so it is read by reflection. Each legend label is
     * appended after ", ".
     */
    private String chart() throws Exception {
        PieChart chart = root.findViewById(R.id.pc_statistics);
        Field field = PieChart.class.getDeclaredField("centerText");
        field.setAccessible(true);
        StringBuilder text = new StringBuilder(field.get(chart).toString());
        for (LegendEntry entry : chart.getLegend().getEntries()) {
            text.append(", ").append(entry.label);
        }
        return text.toString();
    }

    /** Only the hours and pay of the type (and overtime of type 1) count. */
    private static void record(Calendar month, int type, int classType, float hours, float pay) {
        RecordModel m = new RecordModel();
        m.setYear(month.get(Calendar.YEAR));
        m.setMonth(month.get(Calendar.MONTH) + 1);
        m.setType(type);
        m.setClassType(classType);
        m.setNormalHourly(hours);
        m.setNormalSalary(pay);
        m.setOvertimeHourly(1);
        m.setOvertimeSalary(30);
        m.setWeekendHourly(hours);
        m.setWeekendSalary(pay);
        m.setHolidayHourly(hours);
        m.setHolidaySalary(pay);
        m.save();
    }

    @Test
    public void monthSumsSharesAndShiftHoursFollowTheArrows() throws Exception {
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        // Type 1 gives 8 + 6 = 14 h and 280, and its two records add 2 h and 60 of overtime. Type
        // 2 gives 4 h and 160, and type 3 gives 5 h and 300.5. The totals are 25 h and 800.5, and
        // 加班 is 800.5 − 280 = 520.5.
        record(now, 1, 1, 8, 160);
        record(now, 1, 1, 6, 120);
        record(now, 2, 2, 4, 160);
        record(now, 3, 4, 5, 300.5f);
        record(before, 2, 5, 5, 200);
        // Marked visible before it has a view, the page loads once its view exists.
        new StatisticsFragment().setUserVisibleHint(true);
        root = TestSupport.open(StatisticsFragment.class).requireView();

        assertEquals("14.0H ￥280.0 2.0H ￥60.0 4.0H ￥160.0 5.0H ￥300.5 25.0H ￥800.5 ￥800.5 加班：￥520.5",
                text(R.id.tv_statistics_normalHourly, R.id.tv_statistics_normalSalary, R.id.tv_statistics_overtimeHourly,
                        R.id.tv_statistics_overtimeSalary, R.id.tv_statistics_weekendHourly, R.id.tv_statistics_weekendSalary,
                        R.id.tv_statistics_holidayHourly, R.id.tv_statistics_holidaySalary, R.id.tv_statistics_totalHourly,
                        R.id.tv_statistics_totalSalary, R.id.tv_statistics_total, R.id.tv_statistics_overtime));
        // Each share is its hours over 25 h: 14 → 56 %, 2 → 8 %, 4 → 16 %, 5 → 20 %.
        assertEquals("工时记录, 正班 56.0%, 加班 8.0%, 周末 16.0%, 节假 20.0%", chart());
        // Shift 1 includes its overtime (14 + 2 = 16 h). Shift 3 has no records and shows no
        // hours, and shift 5 only has a record in the previous month.
        assertEquals("白班\n16.0H 夜班\n4.0H 早班\n 中班\n5.0H 晚班\n", text(R.id.tv_statistics_class1,
                R.id.tv_statistics_class2, R.id.tv_statistics_class3, R.id.tv_statistics_class4, R.id.tv_statistics_class5));
        // A shift without hours is drawn in grey.
        assertEquals(Color.parseColor("#B5B5B5"), ((TextView) root.findViewById(R.id.tv_statistics_class3)).getCurrentTextColor());

        // iv_statistics_sugar steps back one month. There, the single type-2, shift-5 record gives
        // a total of 200 and 5 h for shift 5, and the year label follows that month's year.
        root.findViewById(R.id.iv_statistics_sugar).performClick();
        assertEquals(before.get(Calendar.YEAR) + "年 ￥200.0 白班\n 晚班\n5.0H", text(R.id.tv_statistics_year,
                R.id.tv_statistics_total, R.id.tv_statistics_class1, R.id.tv_statistics_class5));
        root.findViewById(R.id.iv_statistics_sugar).performClick();
        // Two months back there are no records, so the chart shows 无工时记录 with all shares at 0.0 %.
        assertEquals("无工时记录, 正班 0.0%, 加班 0.0%, 周末 0.0%, 节假 0.0%", chart());
        // iv_statistics_add steps forward one month to the previous month again, so its total
        // returns.
        root.findViewById(R.id.iv_statistics_add).performClick();
        assertEquals("￥200.0", text(R.id.tv_statistics_total));
    }
}
