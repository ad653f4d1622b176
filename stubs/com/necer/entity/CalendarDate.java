// Stand-in for NCalendar's date info bean (com.necer.entity.CalendarDate, not served by any registry).
package com.necer.entity;

import org.joda.time.LocalDate;

public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar;
    public String solarHoliday;
    public String lunarHoliday;
    public String solarTerm;
}
