// Stand-in for SuperCalendar's com.ldf.calendar.view.DayView: a View drawn once per day cell.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

public abstract class DayView extends View implements IDayRenderer {
    protected CalendarDate date;
    protected boolean selected;
    protected boolean otherMonth;
    protected boolean marked;

    public DayView(Context context) {
        super(context);
    }

    /** Takes the cell's state and size, then runs onDraw into the cell. */
    @Override
    public void drawDay(Canvas canvas, Rect cell, CalendarDate date, boolean selected, boolean otherMonth, boolean marked) {
        this.date = date;
        this.selected = selected;
        this.otherMonth = otherMonth;
        this.marked = marked;
        layout(0, 0, cell.width(), cell.height());
        canvas.save();
        canvas.translate(cell.left, cell.top);
        draw(canvas);
        canvas.restore();
    }
}
