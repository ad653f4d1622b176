// Stand-in for SuperCalendar's com.ldf.calendar.interf.OnSelectDateListener.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    /** A grey day of the previous (-1) or next (+1) month was tapped. */
    void onSelectOtherMonth(int offset);
}
