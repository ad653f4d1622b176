// Stand-in for NCalendar's lunar date bean (com.necer.b.b, not served by any registry).
package com.necer.b;

public class b {
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isLeap;
    public String lunarMonthStr;
    public String lunarDayStr;
}
