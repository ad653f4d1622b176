/*
 * Shows one month's work hours and pay. initData loads that month's RecordModel rows through
 * LitePal, and calculateStatistics sums them into one array of sixteen rounded Floats. That array
 * then feeds the text totals, the four-slice pie chart and the five shift tiles. The year and
 * month fields are the shared state between the previous and next arrows and the query. Every view
 * is reached through findCachedView, whose cache is emptied in onDestroyView.
 */
package com.obronix.diary.album.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.obronix.diary.album.base.BaseFragment;
import com.obronix.diary.album.entity.RecordModel;

import hduawoi.vbwir.bhwoqp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * 统计页面
 */
public final class StatisticsFragment extends BaseFragment {

    /**
     * The month that initData queries, with month kept in 1 to 12. The 1900/1 values are only
     * defaults: initListeners replaces them with today's date before any query runs.
     */
    private int year = 1900;
    private int month = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected void initView() {
        // The order matters: initListeners sets year and month to today before any load, and
        // setupPieChart styles the chart once before updatePieChart first fills it.
        initListeners();
        setupPieChart();
        // A page marked visible before its view existed loads its data now.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    /**
     * This can be called before the view exists, for example while the fragment waits off screen.
     * Then getView() is null and loading is left to initView's check. Once the view exists, every
     * switch to visible reloads, so the figures match the database at that moment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            initData();
        }
    }

    // 查询、处理数据
    private void initData() {
        // The condition is built from two ints and matches rows whose year and month equal the
        // shown ones. An empty result leaves every sum at 0.
        List<RecordModel> data = LitePal.where("year=" + year + " and month=" + month).find(RecordModel.class);
        // Each update step below reads fixed positions in this one array, so it must keep the
        // order built in calculateStatistics.
        Float[] values = calculateStatistics(data);
        updateSalaryTexts(values);
        updatePieChart(values);
        updateClassStatus(values);
    }

    /**
     * The text is the Float's own string, so 8.5 shows as "8.5H" and 1200 as "￥1200.0". Index 9
     * fills both the total-salary row and the month headline; index 10 is all extra pay, not only
     * overtime.
     */
    @SuppressLint("SetTextI18n")
    private void updateSalaryTexts(Float[] values) {
        // 正班
        TextView tvStatisticsNormalHourly = (TextView) findCachedView(R.id.tv_statistics_normalHourly);
        tvStatisticsNormalHourly.setText(values[0] + "H");

        TextView tvStatisticsNormalSalary = (TextView) findCachedView(R.id.tv_statistics_normalSalary);
        tvStatisticsNormalSalary.setText("￥" + values[1]);

        // 加班
        TextView tvStatisticsOvertimeHourly = (TextView) findCachedView(R.id.tv_statistics_overtimeHourly);
        tvStatisticsOvertimeHourly.setText(values[2] + "H");

        TextView tvStatisticsOvertimeSalary = (TextView) findCachedView(R.id.tv_statistics_overtimeSalary);
        tvStatisticsOvertimeSalary.setText("￥" + values[3]);

        // 周末
        TextView tvStatisticsWeekendHourly = (TextView) findCachedView(R.id.tv_statistics_weekendHourly);
        tvStatisticsWeekendHourly.setText(values[4] + "H");

        TextView tvStatisticsWeekendSalary = (TextView) findCachedView(R.id.tv_statistics_weekendSalary);
        tvStatisticsWeekendSalary.setText("￥" + values[5]);

        // 节假日
        TextView tvStatisticsHolidayHourly = (TextView) findCachedView(R.id.tv_statistics_holidayHourly);
        tvStatisticsHolidayHourly.setText(values[6] + "H");

        TextView tvStatisticsHolidaySalary = (TextView) findCachedView(R.id.tv_statistics_holidaySalary);
        tvStatisticsHolidaySalary.setText("￥" + values[7]);

        // 总计工时和工资
        TextView tvStatisticsTotalHourly = (TextView) findCachedView(R.id.tv_statistics_totalHourly);
        tvStatisticsTotalHourly.setText(values[8] + "H");

        TextView tvStatisticsTotalSalary = (TextView) findCachedView(R.id.tv_statistics_totalSalary);
        tvStatisticsTotalSalary.setText("￥" + values[9]);

        // 本月薪资
        TextView tvStatisticsTotal = (TextView) findCachedView(R.id.tv_statistics_total);
        tvStatisticsTotal.setText("￥" + values[9]);

        // 加班
        TextView tvStatisticsOvertime = (TextView) findCachedView(R.id.tv_statistics_overtime);
        tvStatisticsOvertime.setText("加班：￥" + values[10]);
    }

    /**
     * The four slices are normal, overtime, weekend and holiday hours as a share of total hours
     * (index 8). For example 120 normal and 30 overtime hours out of 150 give 80.0 and 20.0.
     */
    private void updatePieChart(Float[] values) {
        ArrayList<PieEntry> pieEntry = new ArrayList<>();
        pieEntry.add(new PieEntry(calculatePercent(values[8], values[0]), "正班"));
        pieEntry.add(new PieEntry(calculatePercent(values[8], values[2]), "加班"));
        pieEntry.add(new PieEntry(calculatePercent(values[8], values[4]), "周末"));
        pieEntry.add(new PieEntry(calculatePercent(values[8], values[6]), "节假"));
        // The colours are applied to the entries by position, so this list's order must match the
        // entry order and the legend colours below.
        PieDataSet dataSet = new PieDataSet(pieEntry, "");
        List<Integer> pieColorList = new ArrayList<>();
        pieColorList.add(Color.parseColor("#3F51B5"));
        pieColorList.add(Color.parseColor("#4CAF50"));
        pieColorList.add(Color.parseColor("#FF9800"));
        pieColorList.add(Color.parseColor("#F44336"));
        dataSet.setColors(pieColorList);
        PieData pieData = new PieData(dataSet);
        // Slice values are not drawn on the chart; the percentages appear only in the legend
        // labels.
        pieData.setDrawValues(false);

        PieChart pieCharts = (PieChart) findCachedView(R.id.pc_statistics);
        pieCharts.setData(pieData);

        PieChart pieCharts2 = (PieChart) findCachedView(R.id.pc_statistics);
        Legend legend = pieCharts2.getLegend();

        ArrayList<LegendEntry> legendEntries = new ArrayList<>();
        LegendEntry legendEntry0 = new LegendEntry();
        legendEntry0.formColor = Color.parseColor("#3F51B5");
        // The label reuses the rounded percent stored in the entry, for example "正班 80.0%".
        legendEntry0.label = "正班 " + pieEntry.get(0).getValue() + "%";
        legendEntries.add(legendEntry0);

        LegendEntry legendEntry1 = new LegendEntry();
        legendEntry1.formColor = Color.parseColor("#4CAF50");
        legendEntry1.label = "加班 " + pieEntry.get(1).getValue() + "%";
        legendEntries.add(legendEntry1);

        LegendEntry legendEntry2 = new LegendEntry();
        legendEntry2.formColor = Color.parseColor("#FF9800");
        legendEntry2.label = "周末 " + pieEntry.get(2).getValue() + "%";
        legendEntries.add(legendEntry2);

        LegendEntry legendEntry3 = new LegendEntry();
        legendEntry3.formColor = Color.parseColor("#F44336");
        legendEntry3.label = "节假 " + pieEntry.get(3).getValue() + "%";
        legendEntries.add(legendEntry3);

        // The custom entries replace the legend the chart would build from the data set, whose
        // label is empty.
        legend.setCustom(legendEntries);

        // noHave stays true only when every slice is 0, which happens for a month with no records
        // or whose hours are all zero, and sets the empty-state centre text.
        boolean noHave = true;
        for (PieEntry item : pieEntry) {
            if (item.getValue() > 0) {
                noHave = false;
                break;
            }
        }

        PieChart chart = (PieChart) findCachedView(R.id.pc_statistics);
        chart.setCenterText(noHave ? "无工时记录" : "工时记录");

        ((PieChart) findCachedView(R.id.pc_statistics)).invalidate();
    }

    /**
     * A shift with hours above 0 gets its checked icon, black text and the hour count. Otherwise
     * it gets the plain icon, grey text and only the name.
     */
    private void updateClassStatus(Float[] values) {
        int color = Color.parseColor("#B5B5B5");
        if (values[11] > 0) {
            TextView tvStatisticsClass1 = (TextView) findCachedView(R.id.tv_statistics_class1);
            setClassText(tvStatisticsClass1, R.mipmap.ic_record_class1_check, Color.BLACK, "白班\n" + values[11] + "H");
        } else {
            TextView tvStatisticsClass1 = (TextView) findCachedView(R.id.tv_statistics_class1);
            setClassText(tvStatisticsClass1, R.mipmap.ic_record_class1, color, "白班\n");
        }

        if (values[12] > 0) {
            TextView tvStatisticsClass2 = (TextView) findCachedView(R.id.tv_statistics_class2);
            setClassText(tvStatisticsClass2, R.mipmap.ic_record_class2_check, Color.BLACK, "夜班\n" + values[12] + "H");
        } else {
            TextView tvStatisticsClass2 = (TextView) findCachedView(R.id.tv_statistics_class2);
            setClassText(tvStatisticsClass2, R.mipmap.ic_record_class2, color, "夜班\n");
        }

        if (values[13] > 0) {
            TextView tvStatisticsClass3 = (TextView) findCachedView(R.id.tv_statistics_class3);
            setClassText(tvStatisticsClass3, R.mipmap.ic_record_class3_check, Color.BLACK, "早班\n" + values[13] + "H");
        } else {
            TextView tvStatisticsClass3 = (TextView) findCachedView(R.id.tv_statistics_class3);
            setClassText(tvStatisticsClass3, R.mipmap.ic_record_class3, color, "早班\n");
        }

        if (values[14] > 0) {
            TextView tvStatisticsClass4 = (TextView) findCachedView(R.id.tv_statistics_class4);
            setClassText(tvStatisticsClass4, R.mipmap.ic_record_class4_check, Color.BLACK, "中班\n" + values[14] + "H");
        } else {
            TextView tvStatisticsClass4 = (TextView) findCachedView(R.id.tv_statistics_class4);
            setClassText(tvStatisticsClass4, R.mipmap.ic_record_class4, color, "中班\n");
        }

        if (values[15] > 0) {
            TextView tvStatisticsClass5 = (TextView) findCachedView(R.id.tv_statistics_class5);
            setClassText(tvStatisticsClass5, R.mipmap.ic_record_class5_check, Color.BLACK, "晚班\n" + values[15] + "H");
        } else {
            TextView tvStatisticsClass5 = (TextView) findCachedView(R.id.tv_statistics_class5);
            setClassText(tvStatisticsClass5, R.mipmap.ic_record_class5, color, "晚班\n");
        }
    }

    // 计算统计数据
    private Float[] calculateStatistics(List<? extends RecordModel> data) {
        // Sums are kept in double and rounded only once at the end, so rounding error does not
        // build up across many records.
        double normalHourly = 0;
        double normalSalary = 0;
        double overtimeHourly = 0;
        double overtimeSalary = 0;
        double weekendHourly = 0;

        double weekendSalary = 0;
        double holidayHourly = 0;
        double holidaySalary = 0;
        double class1 = 0;  //白班
        double class2 = 0;  //夜班
        double class3 = 0;  //早班
        double class4 = 0;  //中班
        double class5 = 0;  // 晚班
        for (RecordModel item : data) {
            // Type 1 adds normal and overtime figures, type 2 weekend, type 3 holiday; a record
            // with any other type adds nothing anywhere.
            switch (item.getType()) {
                case 1:
                    normalSalary += item.getNormalSalary();
                    normalHourly += item.getNormalHourly();
                    overtimeSalary += item.getOvertimeSalary();
                    overtimeHourly += item.getOvertimeHourly();

                    // Class types 1 to 5 pick one shift sum. Any other class type still counts in
                    // the type totals above but in no shift tile.
                    switch (item.getClassType()) {
                        case 1:
                            // On a type 1 record the shift gets normal plus overtime hours, so 8
                            // normal and 2 overtime hours add 10 to that shift.
                            class1 += item.getNormalHourly() + item.getOvertimeHourly();
                            break;
                        case 2:
                            class2 += item.getNormalHourly() + item.getOvertimeHourly();
                            break;
                        case 3:
                            class3 += item.getNormalHourly() + item.getOvertimeHourly();
                            break;
                        case 4:
                            class4 += item.getNormalHourly() + item.getOvertimeHourly();
                            break;
                        case 5:
                            class5 += item.getNormalHourly() + item.getOvertimeHourly();
                            break;
                    }
                    break;
                case 2:
                    weekendSalary += item.getWeekendSalary();
                    weekendHourly += item.getWeekendHourly();

                    switch (item.getClassType()) {
                        case 1:
                            class1 += item.getWeekendHourly();
                            break;
                        case 2:
                            class2 += item.getWeekendHourly();
                            break;
                        case 3:
                            class3 += item.getWeekendHourly();
                            break;
                        case 4:
                            class4 += item.getWeekendHourly();
                            break;
                        case 5:
                            class5 += item.getWeekendHourly();
                            break;
                    }
                    break;
                case 3:
                    holidaySalary += item.getHolidaySalary();
                    holidayHourly += item.getHolidayHourly();

                    switch (item.getClassType()) {
                        case 1:
                            class1 += item.getHolidayHourly();
                            break;
                        case 2:
                            class2 += item.getHolidayHourly();
                            break;
                        case 3:
                            class3 += item.getHolidayHourly();
                            break;
                        case 4:
                            class4 += item.getHolidayHourly();
                            break;
                        case 5:
                            class5 += item.getHolidayHourly();
                            break;
                    }
                    break;
            }
        }

        // Weekend and holiday pay count as extra pay together with overtime: 100 overtime, 200
        // weekend and 0 holiday give 300, which is also added to normal pay for the month total.
        double totalOvertime = overtimeSalary + weekendSalary + holidaySalary;
        return new Float[]{
                //正班工时、工资、加班工时、工资 周末工时、工资，节假日工时、工资，总工时、总工资、加班、各班次工时
                roundToTwoDecimals(normalHourly), roundToTwoDecimals(normalSalary),
                roundToTwoDecimals(overtimeHourly), roundToTwoDecimals(overtimeSalary),
                roundToTwoDecimals(weekendHourly), roundToTwoDecimals(weekendSalary),
                roundToTwoDecimals(holidayHourly), roundToTwoDecimals(holidaySalary),
                roundToTwoDecimals(normalHourly + overtimeHourly + weekendHourly + holidayHourly),
                roundToTwoDecimals(normalSalary + totalOvertime),
                roundToTwoDecimals(totalOvertime),
                roundToTwoDecimals(class1),
                roundToTwoDecimals(class2),
                roundToTwoDecimals(class3),
                roundToTwoDecimals(class4),
                roundToTwoDecimals(class5)
        };
    }

    // 计算百分比占比
    private float calculatePercent(float total, float value) {
        // In a month with no hours the total and every value are 0, so the guard returns 0 instead
        // of computing 0/0 (NaN).
        return value != 0 ? roundToTwoDecimals(value / total * 100) : 0f;
    }

    // 保留两位小数
    private float roundToTwoDecimals(double value) {
        // new BigDecimal(double) keeps the exact binary value before HALF_UP rounding to two
        // places: 0.125 is exact and becomes 0.13, but 2.675 is stored just below that and becomes
        // 2.67.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    // 设置饼图UI
    private void setupPieChart() {
        // These settings are set once: no description text, no slice labels, and a vertical legend
        // at the top. updatePieChart supplies the data and the legend entries on each load.
        PieChart chart = (PieChart) findCachedView(R.id.pc_statistics);
        Description description = chart.getDescription();
        description.setEnabled(false);
        ((PieChart) findCachedView(R.id.pc_statistics)).setCenterTextSize(14f);
        ((PieChart) findCachedView(R.id.pc_statistics)).setExtraOffsets(10f, 10f, 10f, 10f);
        ((PieChart) findCachedView(R.id.pc_statistics)).setUsePercentValues(true);
        ((PieChart) findCachedView(R.id.pc_statistics)).setDrawEntryLabels(false);

        PieChart pieCharts2 = (PieChart) findCachedView(R.id.pc_statistics);
        Legend legend = pieCharts2.getLegend();
        legend.setEnabled(true);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    }

    private void setClassText(TextView tv, int drawable, int color, String text) {
        // setCompoundDrawables draws a drawable only within its bounds, so bounds are set to its
        // minimum size first.
        Drawable d = ContextCompat.getDrawable(mContext, drawable);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv.setCompoundDrawables(null, d, null, null);
        tv.setTextColor(color);
        tv.setText(text);
    }

    // 初始化日期及月份切换事件
    private void initListeners() {
        // Calendar.MONTH counts from 0, hence the +1 to keep month in 1 to 12.
        Calendar instance = Calendar.getInstance();
        year = instance.get(Calendar.YEAR);
        month = instance.get(Calendar.MONTH) + 1;
        updateDateText();

        ImageView statisticsSugar = (ImageView) findCachedView(R.id.iv_statistics_sugar);
        statisticsSugar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Going back from January wraps around: year 2024, month 1 becomes year 2023,
                // month 12.
                month--;
                if (month < 1) {
                    month = 12;
                    year--;
                }
                // The date labels are updated before the reload, so they show the new month even
                // while its data is loading.
                updateDateText();
                initData();
            }
        });

        ImageView statisticsAdd = (ImageView) findCachedView(R.id.iv_statistics_add);
        statisticsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Going forward from December wraps the same way: month 12 becomes month 1 of the
                // next year.
                month++;
                if (month > 12) {
                    month = 1;
                    year++;
                }
                updateDateText();
                initData();
            }
        });
    }

    // 更新日期UI
    @SuppressLint("SetTextI18n")
    private void updateDateText() {
        TextView statisticsYear = (TextView) findCachedView(R.id.tv_statistics_year);
        statisticsYear.setText(year + "年");

        TextView statisticsMonth = (TextView) findCachedView(R.id.tv_statistics_month);
        statisticsMonth.setText(month + "月");
    }

    /**
     * Maps a view id to the view found for it, so repeated lookups skip findViewById. It is
     * created lazily and belongs to the current view only.
     */
    private HashMap<Integer, View> viewCache;

    public void clearViewCache() {
        HashMap<Integer, View> hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view when there is one; otherwise it looks the id up in the fragment's
     * view and caches the result. A null result is stored, but because a null from the map counts
     * as a miss, that id is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cached = (View) viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            // Before the view is created or after it is destroyed, this returns null without
            // caching anything.
            if (root == null) {
                return null;
            }
            View found = root.findViewById(id);
            viewCache.put(id, found);
            return found;
        }
        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed makes the next view hierarchy's views be
        // looked up again, instead of returning views from the old one.
        clearViewCache();
    }
}
