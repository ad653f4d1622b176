// Stand-in for NCalendar's lunar date bean (com.necer.entity.Lunar, not served by any registry).
package com.necer.entity;

public class Lunar {
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isLeap;
    public String lunarMonthStr;
    public String lunarDayStr;
}
