// Stand-in for NCalendar's lunar helper (com.necer.g.f, not served by any registry); hands on to cn.6tail:lunar.
package com.necer.g;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class f_2 {

    public static com.necer.b.b f(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        com.necer.b.b bean = new com.necer.b.b();
        bean.lunarYear = lunar.getYear();
        bean.lunarMonth = Math.abs(lunar.getMonth());
        bean.lunarDay = lunar.getDay();
        bean.isLeap = lunar.getMonth() < 0;
        bean.lunarMonthStr = lunar.getMonthInChinese() + "月";
        bean.lunarDayStr = lunar.getDayInChinese();
        return bean;
    }
}
