// Stand-in for SuperCalendar's com.ldf.calendar.interf.IDayRenderer: draws one day cell.
package com.ldf.calendar.interf;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.ldf.calendar.model.CalendarDate;

public interface IDayRenderer {
    void drawDay(Canvas canvas, Rect cell, CalendarDate date, boolean selected, boolean otherMonth, boolean marked);
}
