// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members this app calls.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

/** Chinese lunar day names: 初一 … 三十, and the month name (正月 …) on the first day of a lunar month. */
final class LunarUtil {
    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月",
            "冬月", "腊月"};

    private LunarUtil() {
    }

    static String lunarText(int year, int month, int day) {
        try {
            java.util.Calendar g = java.util.Calendar.getInstance();
            g.clear();
            g.set(year, month - 1, day, 12, 0);
            ChineseCalendar c = new ChineseCalendar(g.getTime());
            int lunarDay = c.get(ChineseCalendar.DAY_OF_MONTH);
            if (lunarDay == 1) {
                String name = MONTHS[c.get(ChineseCalendar.MONTH)];
                return c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + name : name;
            }
            return DAYS[lunarDay - 1];
        } catch (RuntimeException | LinkageError e) {
            return "";
        }
    }
}
