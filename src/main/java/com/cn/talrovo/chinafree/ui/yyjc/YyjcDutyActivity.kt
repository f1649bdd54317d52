/*
 * Shows duty rosters on a calendar screen that is driven by YyjcDutyViewModel. initView wires
 * clicks, filter pickers and the calendar listener to the view model's change methods, and
 * observe() pushes each LiveData update back into the views. The view model's type picks the mode:
 * TP_MINE and TP_DAY show the calendar above a list, while TP_MONTH hides it and shows monthView
 * instead. After registering the observers, initView calls changeDate with the current time to
 * load the first date.
 */
package com.cn.talrovo.chinafree.ui.yyjc

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.base.ConstantSJZD
import com.cn.talrovo.chinafree.base.chooseByTree
import com.cn.talrovo.chinafree.databinding.ActivityYyjcDutyBinding
import com.cn.talrovo.chinafree.databinding.ItemYyjcDutyDayBinding
import com.cn.talrovo.chinafree.databinding.ItemYyjcDutyMineBinding
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.yyjc.bean.DutyPersonal
import com.cn.talrovo.chinafree.ui.yyjc.bean.ZdData
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.YyjcDutyViewModel
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.ZBType
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ZdUserEntity
import java.util.Calendar
import java.util.Date

class YyjcDutyActivity : CoreBaseActivity() {

    /**
     * Every filter, date and mode change goes through this view model; the activity only renders
     * its LiveData.
     */
    internal val mVM by viewModels<YyjcDutyViewModel>()

    /**
     * Bound lazily to the view with id root from the layout returned by initContentView, so it
     * must not be used before the content view is set.
     */
    private val mVB by lazy { ActivityYyjcDutyBinding.bind(findViewById<View>(R.id.root)) }

    /**
     * Fills the two-column grid of people on duty for the selected day; tapping a cell asks for
     * confirmation before calling their yddh.
     */
    private val mDayDutyAdapter by lazy {
        object : BaseVBAdapter<ItemYyjcDutyDayBinding, DutyPersonal>() {
            override fun convert(holder: BaseVBViewHolder<ItemYyjcDutyDayBinding>, item: DutyPersonal) {
                holder.vb.apply {
                    gw.text = item.gwmc
                    mc.text = item.name
                    zw.text = item.zwmc
                    // The listener is replaced on every bind, so a recycled holder always dials
                    // the item it currently shows.
                    root.singleClick {
                        XPopup.Builder(context)
                            .asConfirm("温馨提示", "您即将向${item.yddh}拨打电话", {
                                PhoneUtils.callPhone(this@YyjcDutyActivity, item.yddh)
                            })
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Fills the single-column list for TP_MINE, showing the duty date and its weekday on two
     * lines.
     */
    private val mMineDutyAdapter by lazy {
        object : BaseVBAdapter<ItemYyjcDutyMineBinding, DutyPersonal>() {
            override fun convert(holder: BaseVBViewHolder<ItemYyjcDutyMineBinding>, item: DutyPersonal) {
                holder.vb.apply {
                    gw.text = item.gwmc
                    ry.text = item.name
                    rq.text = "${item.onduty_date}\n${DateUtils.getWeekdayCompat(item.onduty_date)}"
                    // Striped rows: even positions get color 0 (transparent) and odd positions a
                    // light fill, so rows 0 and 2 are plain and rows 1 and 3 are shaded.
                    root.setBackgroundColor(if (holder.adapterPosition % 2 == 0) 0 else 0xFFF5F6FA.toInt())
                }
            }
        }
    }

    override fun initView() {
        //触发一下加载
        ConstantSJZD.JGDATA.getValue()

        mVB.llDate.apply {
            setOnClickListener {
                // Opens the year selector at the current year.
                mVB.calendarLayout.showCalendarView()
                mVB.mCalendarView.showYearSelectLayout(Calendar.getInstance().get(Calendar.YEAR))
            }
        }

        mVB.llSczd.apply {
            // Only zhongdui accounts see the sczd chip and can toggle it; other accounts instead
            // get zd (zhid accounts) or dddz preset once from the saved ZdUserEntity's dept_id and
            // dept_name.
            setVisibility(CommonUtils.isZhongDui)
            if (CommonUtils.isZhongDui) {
                singleClick { mVM.selectedSczd() }
            } else {
                if (CommonUtils.isZhidAccount()) {
                    val zdUserEntity = EasySharedPreferences.load(ZdUserEntity::class.java)
                    mVM.changeZd(ZdData(zdUserEntity.dept_id, zdUserEntity.dept_name))
                } else {
                    val zdUserEntity = EasySharedPreferences.load(ZdUserEntity::class.java)
                    mVM.changeDddz(ZdData(zdUserEntity.dept_id, zdUserEntity.dept_name))
                }
            }
        }

        mVB.llZd.apply {
            singleClick {
                // Zhid accounts just reset zd to their own department. Zhongdui accounts pick from
                // the children of the fixed root key, with names containing either excluded phrase
                // dropped. Other accounts get no action.
                if (CommonUtils.isZhidAccount()) {
                    val zdUserEntity = EasySharedPreferences.load(ZdUserEntity::class.java)
                    mVM.changeZd(ZdData(zdUserEntity.dept_id, zdUserEntity.dept_name))
                } else if (CommonUtils.isZhongDui) {
                    ConstantSJZD.JGDATA.getIfNoNull {
                        val list = it.data.children["e799dd4fce7d40a582633739de8c133f"]?.map { it.data }?.filter {
                            !it.dept_name.contains("森林消防") && !it.dept_name.contains("全勤指挥部")
                        }
                        list?.chooseByTree(supportFragmentManager) {
                            mVM.changeZd(ZdData(it.id, it.dept_name))
                        }
                    }
                }
            }
        }

        mVB.llDd.apply {
            singleClick {
                ConstantSJZD.JGDATA.getIfNoNull {
                    // Uses the same name filter as the zd picker, but on the flat list. The tree
                    // is rooted at the same key and opens expanded at the current zd key, and only
                    // items whose level is above 1 can be chosen.
                    val list = it.data.data.filter {
                        !it.dept_name.contains("森林消防") && !it.dept_name.contains("全勤指挥部")
                    }
                    list.chooseByTree(
                        supportFragmentManager,
                        rootParentKey = "e799dd4fce7d40a582633739de8c133f",
                        expandItemId = mVM.zd.value?.key ,
                        chooseAble = { it.level > 1 }
                    ) {
                        mVM.changeDddz(ZdData(it.id, it.dept_name))
                    }
                }
            }
        }
        mVB.titleToolbar.apply {
            setNavigationOnClickListener { finish() }
        }

        mVB.mCalendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }

            // Every selection reloads data for that date; in TP_MONTH the calendar closes after
            // the pick, matching the type observer that hides it in that mode.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                mVM.changeDate(calendar.timeInMillis)
                if (mVM.type.value == ZBType.TP_MONTH) {
                    mVB.calendarLayout.hideCalendarView()
                }
            }

        })

        mVB.rclView.apply {
            // Day-mode setup for the start; the type observer swaps the adapter and layout manager
            // whenever the mode changes.
            layoutManager = GridLayoutManager(this@YyjcDutyActivity, 2)
            adapter = mDayDutyAdapter
        }


        observe()
        mVM.changeDate(System.currentTimeMillis())
    }

    private fun observe() {
        // Scheme marks are recomputed on every mode change, so they appear only while in TP_MINE.
        mVM.type.observe(this) {
            setMineDutyInCalendarView()
            mVB.llMineDuty.setVisibility(it == ZBType.TP_MINE)
            mVB.llListGroup.setVisibility(it != ZBType.TP_MONTH)
            mVB.monthView.setVisibility(it == ZBType.TP_MONTH)
            when (it) {
                ZBType.TP_MINE -> {
                    mVB.calendarLayout.showCalendarView()
                    mVB.rclView.adapter = mMineDutyAdapter
                    mVB.rclView.layoutManager = LinearLayoutManager(this)
                }
                ZBType.TP_DAY -> {
                    mVB.calendarLayout.showCalendarView()
                    mVB.rclView.adapter = mDayDutyAdapter
                    mVB.rclView.layoutManager = GridLayoutManager(this, 2)
                }
                ZBType.TP_MONTH -> {
                    mVB.calendarLayout.hideCalendarView()
                }
                else -> {
                }
            }
        }
        mVM.currentDate.observe(this) {
            // Formatted with the pattern yyyy-MM, so the header shows year and month and drops the
            // day.
            mVB.tvDate.text = DateUtils.format(Date(it), "yyyy-MM")
        }
        mVM.currentDateDutyPersonal.observe(this) {
            mDayDutyAdapter.setList(it)
        }
        // setMineDutyInCalendarView reads mVM.schemeDates, so the marks are reapplied whenever the
        // user's own duty data changes.
        mVM.mineDuty.observe(this) {
            setMineDutyInCalendarView()
            mMineDutyAdapter.setList(it)
        }

        mVM.monthData.observe(this) {
            mVB.monthView.setDataList(it)
        }

        // A null or blank key means no zd is chosen: the text becomes empty and the stroke
        // neutral; any non-blank key switches to the highlight stroke.
        mVM.zd.observe(this) {
            mVB.tvZd.text = it?.value ?: ""
            mVB.llZd.delegate.setStrokeColor(if (it?.key.isNullOrBlank())
                0xFFE8E8E8.toInt()
            else
                0xFF4287FF.toInt())
        }

        // Same rule as zd: the chip is highlighted only when the dddz key is non-blank.
        mVM.dddz.observe(this) {
            mVB.tvDd.text = it?.value ?: ""
            mVB.llDd.delegate.setStrokeColor(if (it?.key.isNullOrBlank())
                0xFFE8E8E8.toInt()
            else
                0xFF4287FF.toInt())
        }

        mVM.sczd.observe(this) {
            // The text and fill both switch together on whether the sczd key is blank, so the chip
            // reads as toggled on only with a key.
            mVB.tvSczd.setTextColor(if (it?.key.isNullOrBlank()) 0xFF666666.toInt() else 0xFFFFFFFF.toInt())
            mVB.llSczd.delegate.setBackgroundColor(if (it?.key.isNullOrBlank()) 0x66E8E8E8 else 0xFF4287FF.toInt())
        }
    }

    //日历上标记值班日期
    private fun setMineDutyInCalendarView() {
        // Any type other than TP_MINE, including null, clears all marks.
        if (mVM.type.value != ZBType.TP_MINE) {
            mVB.mCalendarView.clearSchemeDate()
        } else {
            mVB.mCalendarView.addSchemeDate(mVM.schemeDates)
        }
    }

    /**
     * This layout must contain the view with id root that mVB binds to.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_yyjc_duty
    }
}
