// Stand-in for SuperCalendar's com.ldf.calendar.view.Calendar: one month (6 rows) or week (1 row) page of day cells.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Calendar extends View {
    private final OnSelectDateListener listener;
    private final IDayRenderer renderer;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private final List<CalendarDate> cells = new ArrayList<>();
    private final Rect cell = new Rect();
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selected;
    private Map<String, String> marks;
    private boolean week;

    public Calendar(Context context, OnSelectDateListener listener, IDayRenderer renderer, CalendarAttr.WeekArrayType weekArrayType) {
        super(context);
        this.listener = listener;
        this.renderer = renderer;
        this.weekArrayType = weekArrayType;
    }

    /** Shows the month (or the week) of seed. */
    public void update(CalendarDate seed, CalendarAttr.CalendarType type, CalendarDate selected, Map<String, String> marks) {
        this.seedDate = seed;
        this.selected = selected;
        this.marks = marks;
        this.week = type == CalendarAttr.CalendarType.WEEK;
        CalendarDate first = week ? seed : new CalendarDate(seed.year, seed.month, 1);
        int lead = (first.getDayOfWeek() + (weekArrayType == CalendarAttr.WeekArrayType.Monday ? 5 : 6)) % 7;
        cells.clear();
        for (int i = 0; i < (week ? 7 : 42); i++) {
            cells.add(first.modifyDay(i - lead));
        }
        requestLayout();
        invalidate();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Row of the seed date in this page. */
    public int getRowIndex() {
        return cells.indexOf(seedDate) / 7;
    }

    /** The day of the given row that falls on the seed date's weekday. */
    public CalendarDate getDateInRow(int row) {
        return cells.get(row * 7 + cells.indexOf(seedDate) % 7);
    }

    private int offsetOf(CalendarDate date) {
        return week ? 0 : Integer.signum(date.year * 12 + date.month - seedDate.year * 12 - seedDate.month);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() / 7;
        int h = getHeight() / (week ? 1 : 6);
        for (int i = 0; i < cells.size(); i++) {
            CalendarDate date = cells.get(i);
            cell.set(i % 7 * w, i / 7 * h, i % 7 * w + w, i / 7 * h + h);
            renderer.drawDay(canvas, cell, date, date.equals(selected), offsetOf(date) != 0,
                    marks != null && marks.containsKey(date.toString()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(cells.size() / 7 - 1, (int) (event.getY() * cells.size() / 7 / getHeight()));
            CalendarDate date = cells.get(row * 7 + col);
            if (offsetOf(date) != 0) {
                listener.onSelectOtherMonth(offsetOf(date));
            }
            listener.onSelectDate(date);
        }
        return true;
    }
}
