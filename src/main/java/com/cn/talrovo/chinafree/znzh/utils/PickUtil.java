/*
 * Shows date and date-time wheel pickers in Chinese with a shared look and hands the chosen Date
 * to a caller-supplied listener. The short overloads fill in defaults such as the current time,
 * dialog mode off or all six columns, then delegate to the fuller ones. Each full variant builds
 * its own Calendar bounds, configures a new TimePickerView through its Builder, and shows it at
 * once; no picker is kept. The lower bound is a fixed past date, and the upper bound is always the
 * dateSet argument.
 */
package com.cn.talrovo.chinafree.znzh.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.TimePickerView;
import com.cn.talrovo.chinafree.znzh.R;

import java.util.Calendar;
import java.util.Date;

public class PickUtil {

    /**
     * Throwing here keeps the class a holder of static methods, even though the constructor is
     * public.
     */
    public PickUtil() {
        throw new IllegalArgumentException("can't be init");
    }

    /**
     * Callback for the confirm action; the Date carries only the fields the picker showed, as the
     * library builds it.
     */
    public interface OnSelectTime {
        void selectTime(Date date);
    }

    /**
     * 默认当前时间--当前时间
     *
     * @param context
     * @param selectTime
     */
    public static void selectDate(Context context, final OnSelectTime selectTime) {
        // The current moment serves as both the latest selectable date and the preselected one, so
        // the wheels open on today.
        selectDate(context, new Date(), selectTime);
    }

    /**
     * 当前的年--当前的年
     *
     * @param context
     * @param selectTime
     */
    public static void selectDateYear(Context context, final OnSelectTime selectTime) {
        // Same as the plain date default, but only the year column is shown.
        selectDateYear(context, new Date(), false, selectTime);
    }

    public static void selectDate(Context context, Date dateSet, final OnSelectTime selectTime) {
        // Non-dialog form; dateSet is both the upper limit and the initial selection.
        selectDate(context, dateSet, false, selectTime);
    }

    /**
     * 默认当前时间--当前时间
     *
     * @param context
     * @param selectTime
     */
    public static void selectDate(Context context, Date dateSet, boolean isDialog, final OnSelectTime selectTime) {
        // Both Calendars start at the current time; only date fields are reset below.
        Calendar start = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.setTime(dateSet);
        // Calendar months are zero-based, so this is 1 January 2000, keeping the current time of
        // day.
        start.set(2000, 0, 1);

        // The builder takes the confirm listener; a null selectTime is allowed and confirmation
        // then does nothing.
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)

                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(now)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(start, now)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        // A fresh picker is built and shown on every call, so repeated calls stack new pickers.
        pvTime.show();
    }


    /**
     * 默认当前时间--当前时间
     *
     * @param context
     * @param selectTime
     */
    public static void selectDate(Context context, Date dateSet, Date selectCurrentDate, boolean isDialog, final OnSelectTime selectTime) {
        Calendar start = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        // setTime on a null Date throws NullPointerException before any picker is built.
        selectDate.setTime(selectCurrentDate);
        now.setTime(dateSet);
        start.set(2000, 0, 1);

        // Same confirm handling as the other variants: the listener is skipped when null.
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)

                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(start, now)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }


    /**
     * @param context 上下文
     * @param title   标题
     * @param dateSet 可选择的最大时间
     * @param isDialog 是否是模态框
     * @param selectTime 时间选择监听
     *
     */
    public static void selectDate(Context context,String title,Date dateSet, Date selectCurrentDate, boolean isDialog, final OnSelectTime selectTime) {
        Calendar start = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        // The initial selection comes from selectCurrentDate, while dateSet below caps the range.
        selectDate.setTime(selectCurrentDate);
        now.setTime(dateSet);
        start.set(2000, 0, 1);

        // The confirm callback forwards the date unchanged; there is no check against the range
        // here.
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)

                .setDividerColor(Color.DKGRAY)
                .setTitleText(title)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(start, now)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }


    /**
     * 默认当前时间--当前时间
     *
     * @param context
     * @param selectTime
     */
    public static void selectDateYear(Context context, Date dateSet, boolean isDialog, final OnSelectTime selectTime) {
        // Year-only picker: the type array below enables only the first of the six columns, year,
        // month, day, hour, minute, second.
        Calendar start = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.setTime(dateSet);
        // The lower bound falls in 1900, earlier than the 2000 bound the other variants use.
        start.set(1900, 1, 1);

        // The listener receives a Date whose year is the selected one.
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)

                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(now)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(start, now)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }


    /**
     * Defaults to showing all six columns, year through second, matching the six labels.
     */
    public static void selectDateTime(Context context, Date dateSet, Date selectDateSet, boolean isDialog, final OnSelectTime selectTime) {
        boolean[] booleans = new boolean[]{true, true, true, true, true, true};
        selectDateTime(context, dateSet, selectDateSet, isDialog, booleans, selectTime);
    }


    /**
     * type follows the label order year, month, day, hour, minute, second; for example
     * {true,true,true,true,true,false} hides seconds.
     */
    public static void selectDateTime(Context context, Date dateSet, Date selectDateSet, boolean isDialog, boolean[] type, final OnSelectTime selectTime) {
        Calendar start = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        // Throws NullPointerException if selectDateSet is null.
        selectDate.setTime(selectDateSet);
        now.setTime(dateSet);
        // 1 January 2000 is the earliest selectable date, as in the date-only variants.
        start.set(2000, 0, 1);

        // The listener gets the Date built from whichever columns type enabled.
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(type)
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)

                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(start, now)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

}
