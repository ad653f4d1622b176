// Stand-in for SuperCalendar's com.ldf.calendar.Utils: the helpers RecordFragment calls.
package com.ldf.calendar;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class Utils {
    public static int dpi2px(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Brings the list under the calendar back to its first row. Here the MonthPager resizes itself when
     * the calendar type switches, so the list's new top (y) comes from the layout, with no animation.
     */
    public static void scrollTo(CoordinatorLayout parent, RecyclerView child, int y, int duration) {
        child.scrollToPosition(0);
        parent.requestLayout();
    }
}
