// Stand-in for NCalendar's lunar helper (com.necer.utils.LunarUtil, not served by any registry); hands on to cn.6tail:lunar.
package com.necer.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class LunarUtil {

    public static com.necer.entity.Lunar getLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        com.necer.entity.Lunar bean = new com.necer.entity.Lunar();
        bean.lunarYear = lunar.getYear();
        bean.lunarMonth = Math.abs(lunar.getMonth());
        bean.lunarDay = lunar.getDay();
        bean.isLeap = lunar.getMonth() < 0;
        bean.lunarMonthStr = lunar.getMonthInChinese() + "月";
        bean.lunarDayStr = lunar.getDayInChinese();
        return bean;
    }
}
