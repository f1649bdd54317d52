/*
 * Static helpers that open a wheel-style date or time picker from the pickerview library. Every
 * picker shares one look and differs only in which wheels show, the allowed range and the value it
 * opens at. Short overloads fill in defaults and delegate to fuller ones: now as the maximum, a
 * non-dialog layout, all six wheels, or no title. Each full variant builds Calendar bounds,
 * configures a TimePickerView.Builder, then builds and shows it at once. The picked Date reaches
 * the caller only through OnSelectTime, and no state is shared between calls.
 */
package com.cn.talrovo.chinafree.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.TimePickerView;
import com.cn.talrovo.chinafree.R;

import java.util.Calendar;
import java.util.Date;

public class PickUtil {
    /**
     * Any instantiation throws, so the class is only usable through its static methods.
     */
    public PickUtil() {
        throw new IllegalArgumentException("can't be init");
    }

    /**
     * 选择日期，默认取最大值到现在的日期(年月日)
     */
    public static void selectDate(Context context, OnSelectTime selectTime) {
        // Passes the current moment as the maximum, so the range ends now and the picker opens on
        // today.
        selectDate(context, new Date(), selectTime);
    }

    /**
     * 选择日期，最大值设为dateSet(年月日)，非弹窗形式
     */
    public static void selectDate(Context context, Date dateSet, OnSelectTime selectTime) {
        selectDate(context, dateSet, false, selectTime);
    }

    /**
     * 选择年份，默认取最大值到现在
     */
    public static void selectDateYear(Context context, OnSelectTime selectTime) {
        // Year-only picker whose range ends at the current year, shown in non-dialog form.
        selectDateYear(context, new Date(), false, selectTime);
    }

    /**
     * 选择日期，最大值设为dateSet(年月日)
     */
    public static void selectDate(Context context, Date dateSet, boolean isDialog, OnSelectTime selectTime) {
        // Both calendars start as now in the default time zone; endDate is then replaced by
        // dateSet, which must be non-null because Calendar.setTime reads it.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(dateSet);
        // Calendar.set(year, month, day) takes a zero-based month, so 0 is January. Hour, minute
        // and second keep the values from getInstance, so the lower bound is 2000-01-01 at the
        // current time of day rather than midnight.
        startDate.set(2000, 0, 1);

        // The listener forwards the Date from the picker, and a null selectTime silently drops the
        // choice. The six setType flags follow the order of the six labels, so only the year,
        // month and day wheels appear here.
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null)
                selectTime.selectTime(date);
        }).setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8f)// 设置两横线之间间隔倍数
                .isCenterLabel(true)//是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setContentSize(16)//滚轮文字大小
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDate(endDate)//当前选中时间
                .setSubmitColor(context.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#CECECE"))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//设置没有被选中项的颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))//设置分割线的颜色
                .isDialog(isDialog)//是否显示为对话框样式
                .setDecorView(null)
                .build();
        // The built view is shown immediately and not kept, so callers cannot dismiss or reuse it
        // afterwards.
        pvTime.show();
    }

    /**
     * 选择日期
     * dateSet ： 最大时间
     * selectCurrentDate : 当前选中时间
     * 最小时间默认 ：2000
     */
    public static void selectDate(Context context, Date dateSet, Date selectCurrentDate, boolean isDialog, OnSelectTime selectTime) {
        // Unlike the overload above, the opening value comes from selectCurrentDate instead of the
        // maximum; both dates must be non-null here, since nothing defaults them.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(selectCurrentDate);
        endDate.setTime(dateSet);
        startDate.set(2000, 0, 1);

        // For example, dateSet = today and selectCurrentDate = 2010-05-20 give wheels spanning
        // 2000-01-01 to today that open on 2010-05-20.
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null)
                selectTime.selectTime(date);
        }).setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8f)// 设置两横线之间间隔倍数
                .isCenterLabel(true)//是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setContentSize(16)//滚轮文字大小
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDate(currentDate)//当前选中时间
                .setSubmitColor(context.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#CECECE"))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//设置没有被选中项的颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))//设置分割线的颜色
                .isDialog(isDialog)//是否显示为对话框样式
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * 选择日期，带标题
     * dateSet ： 最大时间
     * selectCurrentDate : 当前选中时间
     * 最小时间默认 ： 2000
     */
    public static void selectDate(Context context, String title, Date dateSet, Date selectCurrentDate, boolean isDialog, OnSelectTime selectTime) {
        // Identical to the previous overload except that setTitleText(title) is applied; here the
        // title is set even when it is null.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(selectCurrentDate);
        endDate.setTime(dateSet);
        startDate.set(2000, 0, 1);

        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null)
                selectTime.selectTime(date);
        }).setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8f)// 设置两横线之间间隔倍数
                .isCenterLabel(true)//是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setTitleText(title)
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setContentSize(16)//滚轮文字大小
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDate(currentDate)//当前选中时间
                .setSubmitColor(context.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#CECECE"))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//设置没有被选中项的颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))//设置分割线的颜色
                .isDialog(isDialog)//是否显示为对话框样式
                .setDecorView(null)
                .build();
        pvTime.show();
    }



    /**
     * 选择年份，最大值为dateSet，最小值为1900年1月1日
     *
     * @param context   Context
     * @param dateSet   设置可选最大值
     * @param isDialog  是否作为弹窗显示
     * @param selectTime 点击回调 Date
     */
    public static void selectDateYear(Context context, Date dateSet, boolean isDialog, OnSelectTime selectTime) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(dateSet);
        // The lower bound is 1900 instead of 2000, with month and day again set to January 1 and
        // the time of day left as now.
        startDate.set(1900, 0, 1);

        // Only the first type flag is true, so only the year wheel shows; it opens at dateSet, the
        // top of the range.
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null)
                selectTime.selectTime(date);
        }).setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLineSpacingMultiplier(8f)// 设置两横线之间间隔倍数
                .isCenterLabel(true)//是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setContentSize(16)//滚轮文字大小
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDate(endDate)//当前选中时间
                .setSubmitColor(context.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#CECECE"))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//设置没有被选中项的颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))//设置分割线的颜色
                .isDialog(isDialog)//是否显示为对话框样式
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * 选择日期时间
     *
     * @param context           Context
     * @param dateSet           设置可选择的最大值
     * @param selectCurrentDate 开始时，设置显示的值
     * @param isDialog          是否以弹窗形式显示
     * @param selectTime        点击回调 Date
     */
    public static void selectDateTime(Context context, Date dateSet, Date selectCurrentDate, boolean isDialog, OnSelectTime selectTime) {
        // Enables all six wheels, from year down to second.
        selectDateTime(context, dateSet, selectCurrentDate, isDialog, new boolean[]{true, true, true, true, true, true}, selectTime);
    }


    /**
     * 选择日期时间
     * @param context           Context
     * @param dateSet           设置可选择的最大值
     * @param selectCurrentDate 开始时，设置显示的值
     * @param isDialog          是否以弹窗形式显示
     * @param type              要显示视图的，默认全部显示：boolean[]{true, true, true, true, true, true}
     * @param selectTime        点击回调 Date
     */
    public static void selectDateTime(Context context, Date dateSet, Date selectCurrentDate, boolean isDialog, boolean[] type, OnSelectTime selectTime) {
        // type goes straight to setType and should hold six flags in label order. The lower bound
        // is fixed at 2000-01-01, and dateSet and selectCurrentDate must both be non-null.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(selectCurrentDate);
        endDate.setTime(dateSet);
        startDate.set(2000, 0, 1);

        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null)
                selectTime.selectTime(date);
        }).setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(type)
                .setLineSpacingMultiplier(8f)// 设置两横线之间间隔倍数
                .isCenterLabel(true)//是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setContentSize(16)//滚轮文字大小
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDate(selectDate)//当前选中时间
                .setSubmitColor(context.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#CECECE"))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//设置没有被选中项的颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))//设置分割线的颜色
                .isDialog(isDialog)//是否显示为对话框样式
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Date and time between minDate (2000-01-01 when null) and maxDate (now when null), starting at
     * selectCurrentDate (now when null); type picks the columns as above.
     */
    public static void selectDateTime(Context context, Date minDate, Date maxDate, Date selectCurrentDate,
                                      boolean isDialog, boolean[] type, OnSelectTime selectTime) {
        // Delegates with a null title, so no title text is applied.
        selectDateTime(context, null, minDate, maxDate, selectCurrentDate, isDialog, type, selectTime);
    }

    /** The same with a title above the wheels (none when title is null). */
    public static void selectDateTime(Context context, String title, Date minDate, Date maxDate, Date selectCurrentDate,
                                      boolean isDialog, boolean[] type, OnSelectTime selectTime) {
        // Each bound defaults on its own. A null minDate gives 2000-01-01 at the current time of
        // day, a null maxDate gives now, and a null selectCurrentDate gives now. For example,
        // passing all three as null yields a range from 2000-01-01 to now that opens at now.
        Calendar startDate = Calendar.getInstance();
        if (minDate != null) {
            startDate.setTime(minDate);
        } else {
            startDate.set(2000, 0, 1);
        }
        Calendar endDate = Calendar.getInstance();
        if (maxDate != null) endDate.setTime(maxDate);
        Calendar selectDate = Calendar.getInstance();
        if (selectCurrentDate != null) selectDate.setTime(selectCurrentDate);

        // Kept as a Builder instead of being built inside the chain, so the title can be added
        // conditionally before build().
        TimePickerView.Builder builder = new TimePickerView.Builder(context, (date, v) -> {
            if (selectTime != null)
                selectTime.selectTime(date);
        }).setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(type)
                .setLineSpacingMultiplier(8f)
                .isCenterLabel(true)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null);
        // A title is set only when it is non-null; the builder is then built and shown in one
        // step.
        if (title != null) builder.setTitleText(title);
        builder.build().show();
    }

    /**
     * 选择日期时间回调接口
     */
    public interface OnSelectTime {
        /**
         * Receives the Date chosen in the picker; every method here calls it only when the
         * callback passed in is non-null.
         */
        void selectTime(Date date);
    }
}
