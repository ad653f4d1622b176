// Stand-in for SuperCalendar's com.ldf.calendar.component.CalendarViewAdapter: pages of months (or weeks)
// around an anchor date, drawn by three reused Calendar views (page p uses getPagers().get(p % 3)).
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> pagers = new ArrayList<>();
    private CalendarAttr.CalendarType calendarType;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    private HashMap<String, String> markData = new HashMap<>();
    private CalendarDate selected = new CalendarDate();
    /** The page at anchorPosition shows anchor; other pages are whole months (or weeks) away from it. */
    private CalendarDate anchor = selected;
    private int anchorPosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    public CalendarViewAdapter(Context context, OnSelectDateListener listener, CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        this.calendarType = calendarType;
        OnSelectDateListener select = new OnSelectDateListener() {
            public void onSelectDate(CalendarDate date) {
                notifyDataChanged(date);
                listener.onSelectDate(date);
            }

            public void onSelectOtherMonth(int offset) {
                listener.onSelectOtherMonth(offset);
            }
        };
        for (int i = 0; i < 3; i++) {
            pagers.add(new Calendar(context, select, dayRenderer, weekArrayType));
        }
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        this.onCalendarTypeChangedListener = listener;
    }

    /** Keys are "year-month-day" (unpadded); a key marks that date. */
    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
    }

    /** Redraws the pages (after the mark data changed). */
    public void notifyDataChanged() {
        for (Calendar calendar : pagers) {
            if (calendar.getTag() != null) {
                update(calendar);
            }
        }
    }

    private void update(Calendar calendar) {
        int offset = (Integer) calendar.getTag() - anchorPosition;
        calendar.update(calendarType == CalendarAttr.CalendarType.WEEK ? anchor.modifyDay(offset * 7)
                : anchor.modifyMonth(offset), calendarType, selected, markData);
    }

    /** Selects date and shows it on the current page. */
    public void notifyDataChanged(CalendarDate date) {
        selected = date;
        setAnchor(date);
    }

    public void switchToMonth() {
        if (calendarType == CalendarAttr.CalendarType.WEEK) {
            switchTo(CalendarAttr.CalendarType.MONTH, pagers.get(currentPosition % 3).getSeedDate());
        }
    }

    /** Shows the week in the given row of the current month page. */
    public void switchToWeek(int rowIndex) {
        if (calendarType == CalendarAttr.CalendarType.MONTH) {
            switchTo(CalendarAttr.CalendarType.WEEK, pagers.get(currentPosition % 3).getDateInRow(rowIndex));
        }
    }

    private void switchTo(CalendarAttr.CalendarType type, CalendarDate date) {
        calendarType = type;
        setAnchor(date);
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(type);
        }
    }

    private void setAnchor(CalendarDate date) {
        anchor = date;
        anchorPosition = currentPosition;
        notifyDataChanged();
    }

    @Override
    public int getCount() {
        // That is 2000 pages, so the first page (1000) has 1000 pages on either side.
        // SuperCalendar's adapter returns Integer.MAX_VALUE instead.
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = pagers.get(position % 3);
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setTag(position);
        update(calendar);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (Integer.valueOf(position).equals(((View) object).getTag())) {
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentPosition = position;
    }
}
