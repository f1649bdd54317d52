/*
 * Shows a centred popup with three vertical wheel lists for year, month and day, and reports the
 * picked date through mResultListener on confirm. initPopupContent gives each list its own
 * PickerLayoutManager and adapter, then scrolls it to today. The year and month managers call
 * onPicked, which rebuilds the day list when the month length changes. setDate, setYear, setMonth
 * and setDay only scroll lists to clamped positions, and they read the lateinit adapters, so
 * initPopupContent must run first.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.manager.PickerLayoutManager
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("ViewConstructor")
class DatePopupView(context: Context) : CenterPopupView(context) {

    /**
     * The range is the current year back 100 years, inclusive, so the year list holds 101 entries
     * and position p means year mStartYear + p.
     */
    private val mStartYear = Calendar.getInstance()[Calendar.YEAR] - 100
    private val mEndYear = Calendar.getInstance()[Calendar.YEAR]

    private lateinit var mYearAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var mMonthAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var mDayAdapter: BaseQuickAdapter<String, BaseViewHolder>

    private lateinit var mYearManager: PickerLayoutManager
    private lateinit var mMonthManager: PickerLayoutManager
    private lateinit var mDayManager: PickerLayoutManager

    /**
     * Receives the year, a month from 1 to 12 and a day from 1, and is only called from the
     * confirm button before dismissing.
     */
    var mResultListener: ((year: Int, month: Int, day: Int) -> Unit)? = null//结果监听器

    override fun getImplLayoutId(): Int = R.layout.pop_date_layout

    override fun initPopupContent() {
        super.initPopupContent()
        //获取Calendar实例
        val calendar = Calendar.getInstance(Locale.CHINA)
        //初始化年份选择器
        val rvYear: RecyclerView = findViewById(R.id.rv_date_year)
        mYearManager = PickerLayoutManager(rvYear.context, LinearLayoutManager.VERTICAL, false, 3, 0.6f, true)
        // Picking a year or a month can change the month length, so both lists send their picks to
        // onPicked; the day list needs no listener because a day pick never changes another list.
        mYearManager.mListener = { recyclerView, position ->
            onPicked(recyclerView, position)
        }
        rvYear.layoutManager = mYearManager
        val yearData = arrayListOf<String>()
        for (i in mStartYear..mEndYear) {
            yearData.add("$i 年")
        }
        mYearAdapter = getAdapter(yearData)
        rvYear.adapter = mYearAdapter
        setYear(calendar[Calendar.YEAR])
        //初始化月份选择器
        val rvMonth: RecyclerView = findViewById(R.id.rv_date_month)
        mMonthManager = PickerLayoutManager(rvMonth.context, LinearLayoutManager.VERTICAL, false, 3, 0.6f, true)
        mMonthManager.mListener = { recyclerView, position ->
            onPicked(recyclerView, position)
        }
        rvMonth.layoutManager = mMonthManager
        val monthData = arrayListOf<String>()
        for (i in 1..12) {
            monthData.add("$i 月")
        }
        mMonthAdapter = getAdapter(monthData)
        rvMonth.adapter = mMonthAdapter
        // Calendar.MONTH is 0-based while setMonth takes 1 to 12, hence the + 1.
        setMonth(calendar[Calendar.MONTH] + 1)
        //初始化日期选择器
        val rvDay: RecyclerView = findViewById(R.id.rv_date_day)
        mDayManager = PickerLayoutManager(rvDay.context, LinearLayoutManager.VERTICAL, false, 3, 0.6f, true)
        rvDay.layoutManager = mDayManager
        // The first day list fits the current month, e.g. 30 entries in a 30-day month; onPicked
        // resizes it later.
        val maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val dayData = arrayListOf<String>()
        for (i in 1..maxDayOfMonth) {
            dayData.add("$i 日")
        }
        mDayAdapter = getAdapter(dayData)
        rvDay.adapter = mDayAdapter
        setDay(calendar[Calendar.DAY_OF_MONTH])
        //绑定交互事件
        val tvCancel: TextView = findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dismiss()
        }
        val tvConfirm: TextView = findViewById(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            // Positions map back to values: year position 3 gives mStartYear + 3, and month
            // position 0 gives month 1.
            mResultListener?.invoke(
                mStartYear + mYearManager.pickedPosition,
                mMonthManager.pickedPosition + 1,
                mDayManager.pickedPosition + 1)
            dismiss()
        }
    }

    //设置本控件忽略日期，仅精确到月（2022-03）
    fun setIgnoreDay() {
        val rvDay: RecyclerView = findViewById(R.id.rv_date_day)
        // Only hides the day list, and the confirm callback still passes the day manager's picked
        // value.
        rvDay.visibility = View.GONE
    }

    //设置日期
    fun setDate(dateStr: String? = null, dateLong: Long = -1) {
        // A positive epoch value wins over dateStr: it is formatted as yyyyMMdd in the default
        // time zone and sent back through the string branch, so both inputs share one parser.
        if (dateLong > 0) {
            val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            setDate(dateStr = format.format(Date(dateLong)))
        } else {
            if (dateStr != null) {
                // Accepts exactly eight digits, with the year at 0..3, the month at 4..5 and the
                // day at 6..7, or the dashed form with separators at 4 and 7; any other string, or
                // null, leaves the lists unchanged.
                if (dateStr.matches("\\d{8}".toRegex())) {
                    setYear(dateStr.substring(0, 4).toInt())
                    setMonth(dateStr.substring(4, 6).toInt())
                    setDay(dateStr.substring(6, 8).toInt())
                } else if (dateStr.matches("\\d{4}-\\d{2}-\\d{2}".toRegex())) {
                    setYear(dateStr.substring(0, 4).toInt())
                    setMonth(dateStr.substring(5, 7).toInt())
                    setDay(dateStr.substring(8, 10).toInt())
                }
            }
        }
    }
    fun setDate(date: String) {
    }

    fun setYear(year: Int) {
        // Out-of-range years are clamped: a year before mStartYear lands on position 0, and a
        // later year lands on the last entry.
        var position = year - mStartYear
        position = when {
            position < 0 -> 0
            position > mYearAdapter.itemCount - 1 -> mYearAdapter.itemCount - 1
            else -> position
        }
        val rvYear: RecyclerView = findViewById(R.id.rv_date_year)
        rvYear.scrollToPosition(position)
    }

    fun setMonth(month: Int) {
        var position = month - 1
        position = when {
            position < 0 -> 0
            position > mMonthAdapter.itemCount - 1 -> mMonthAdapter.itemCount - 1
            else -> position
        }
        val rvMonth: RecyclerView = findViewById(R.id.rv_date_month)
        rvMonth.scrollToPosition(position)
    }

    fun setDay(day: Int) {
        // The clamp uses the day list as currently loaded, so day 31 against a 30-entry list lands
        // on day 30.
        var position = day - 1
        position = when {
            position < 0 -> 0
            position > mDayAdapter.itemCount - 1 -> mDayAdapter.itemCount - 1
            else -> position
        }
        val rvDay: RecyclerView = findViewById(R.id.rv_date_day)
        rvDay.scrollToPosition(position)
    }

    /**
     * Sets the Calendar to day 1 of the newly picked year or month and pairs it with the other
     * list's current pick. Calendar months are 0-based like list positions, so positions pass
     * straight through; February at month position 1 in a leap year gives 29.
     */
    private fun onPicked(recyclerView: RecyclerView, position: Int) {
        val calendar = Calendar.getInstance(Locale.CHINA)
        val rvYear: RecyclerView = findViewById(R.id.rv_date_year)
        val rvMonth: RecyclerView = findViewById(R.id.rv_date_month)
        when (recyclerView) {
            rvYear -> calendar[mStartYear + position, mMonthManager.pickedPosition] = 1
            rvMonth -> calendar[mStartYear + mYearManager.pickedPosition, position] = 1
        }
        val maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // The adapter is replaced only when the length really changes: going from a 31-day month
        // to a 30-day one swaps in 30 entries, while moving between two 31-day months leaves it
        // untouched.
        if (mDayAdapter.itemCount != maxDayOfMonth) {
            val dayData = arrayListOf<String>()
            for (i in 1..maxDayOfMonth) {
                dayData.add("$i 日")
            }
            mDayAdapter.setNewData(dayData)
        }
    }

    private fun getAdapter(data: MutableList<String>? = null): BaseQuickAdapter<String, BaseViewHolder> {
        return object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picker, data) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val tvPicker: TextView = helper.itemView.findViewById(R.id.tv_picker_name)
                tvPicker.text = item
            }
        }
    }

    /**
     * Caps the popup at 45 percent of the screen height.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .45f).toInt()

}
