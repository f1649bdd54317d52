/*
 * Shows a duty calendar with the day's duty slots listed below it, and lets the user change who is
 * on duty for a slot. initView registers observers on DutyViewModel and then starts the first
 * queries for today. Each later trigger re-runs the same pair of queries: a date tap, a search
 * result, a gwList emission or an mRequestEnd pair whose second value is 1. The pair is
 * queryDateOnDuty, whose result fills the list, and queryMonthOnDuty, whose result becomes the
 * calendar's dot marks. Tapping a row requests that slot's candidates, and the personList observer
 * opens a multi-choice dialog whose confirm uploads the chosen user_ids for currentData.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_duty.*

class DutyActivity : CoreBaseActivity(),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnCalendarLongClickListener,
    CalendarView.OnYearChangeListener {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_duty
    }

    // Owns every query and the LiveData observed in initView; scoped to this activity by
    // viewModels().
    val viewModel: DutyViewModel by viewModels()

    private var mYear: Int = 0
    // Date sent with every query. onCalendarSelect rewrites it as year-month-day with no zero
    // padding, so the third of a month gives a day field of "3".
    var currentData: String = TimeUtils.getNowTime()
    // Candidates for the dialog in the same order as its checkboxes, so a checkbox index is also
    // an index into this list.
    var listPerson: ArrayList<DutyPersonBean> = ArrayList()
    // People already on the tapped slot, used only to pre-check their names in the dialog.
    var listPersonInit: ArrayList<DutyPersonBean> = ArrayList()
    // Dot marks handed to mCalendarView. Keys are the Calendar's string form, so a date holds at
    // most one mark.
    val map: MutableMap<String, Calendar> = HashMap()
    // Comma-joined ids built from gwList, sent as the last argument of every query.
    var gwid: String = ""
    var name: String = ""
    var deptId: String = ""
    var keyword: String = ""
    override fun initView() {
        viewModel.mRequestEnd.observe(this) {
            // Only a second value of 1 reloads; the reload uses the selected date rather than
            // today.
            if (it.second == 1) {
                viewModel.queryDateOnDuty(name, deptId, keyword, currentData, gwid)
                viewModel.queryMonthOnDuty(name, deptId, keyword, currentData, gwid)
            }
        }
        viewModel.dayDutyList.observe(this) {
            // Every row gets the same flag, computed from currentData. The adapter then shows or
            // hides the arrow and enables or disables taps from it.
            it.forEach { item ->
                item.isEnable = TimeUtils.belongCalendarBefore(currentData)
            }
            mAdapter.setNewData(it.toMutableList())
            mAdapter.notifyDataSetChanged()
        }
        viewModel.monthOnDutyList.observe(this) {
            // Null or empty month data shows "no duty data this month" and clears all dots, so
            // marks from the previous month do not linger.
            if (it == null || it.size == 0) {
                EasyToast.DEFAULT.show("当月无排班数据")
                map.clear()
                mCalendarView.setSchemeDate(map)
                mCalendarView.update()
                return@observe
            }
            // The new data's marks replace all earlier ones, so a date that no longer matches loses its dot.
            map.clear()
            it.forEach {
                if (!it.date.isNullOrEmpty()) {
                    val split = it.date?.split("-")
                    // A date needs at least three dash parts and at least one person. The first
                    // person's name becomes the mark text, and non-numeric parts make toInt throw.
                    if (split!!.size >= 3 && !it.data.isNullOrEmpty()) {
                        map.put(
                            getSchemeCalendar(
                                split[0].toInt(),
                                split[1].toInt(),
                                split[2].toInt(),
                                it.data!![0].name!!
                            ).toString(),
                            getSchemeCalendar(
                                split[0].toInt(),
                                split[1].toInt(),
                                split[2].toInt(),
                                it.data!![0].name!!
                            )
                        )
                    }
                }
                mCalendarView.setSchemeDate(map)
                mCalendarView.update()
            }
        }
        // deptId must be set before the first queries below; a search result can later replace it.
        deptId = viewModel.userEntity.dept_id
        viewModel.queryDateOnDuty(name, deptId, keyword, TimeUtils.getNowTime(), gwid)
        viewModel.queryMonthOnDuty(name, deptId, keyword, TimeUtils.getNowTime(), gwid)
        viewModel.gwList.observe(this) {
            // Each id gets a trailing comma, so ids a and b give "a,b,".
            it.forEach { item ->
                gwid += item.id + ","
            }
            // These queries use today's date, not currentData.
            viewModel.queryDateOnDuty(name, deptId, keyword, TimeUtils.getNowTime(), gwid)
            viewModel.queryMonthOnDuty(name, deptId, keyword, TimeUtils.getNowTime(), gwid)
        }

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        tv_cancel.setOnClickListener {
            finish()
        }

        tv_select.setOnClickListener {
            // Request code 768 pairs with result code 769 in onActivityResult.
            startActivityForResult(
                Intent(
                    this,
                    SearchDutyActivity::class.java
                ), 768
            )
        }

        tv_month_day.setOnClickListener {
            // When the calendar is collapsed, the first tap only expands it; a second tap opens
            // the year picker.
            if (!calendarLayout.isExpand) {
                calendarLayout.expand()
                return@setOnClickListener
            }
            // In year view the lunar and year labels are hidden and the header shows only the
            // year, until onCalendarSelect makes them visible again.
            mCalendarView.showYearSelectLayout(mYear)
            tv_lunar.visibility = View.GONE
            tv_year.visibility = View.GONE
            tv_month_day.text = mYear.toString()
        }
        fl_current.setOnClickListener { mCalendarView.scrollToCurrent() }
        mCalendarView.setOnCalendarSelectListener(this)
        mCalendarView.setOnYearChangeListener(this)
        mCalendarView.setOnCalendarLongClickListener(this, false)

        // The header starts on the calendar's current day, matching the today queries fired above.
        tv_year.text = mCalendarView.curYear.toString()
        mYear = mCalendarView.curYear
        tv_month_day.text = "${mCalendarView.curMonth}月${mCalendarView.curDay}日"
        tv_lunar.text = "今日"
        tv_current_day.text = mCalendarView.curDay.toString()

        rcl_view.layoutManager = LinearLayoutManager(this)
        rcl_view.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (FunConfigConstant.ZBSJLY == "zb") {
                EasyToast.DEFAULT.show("当前值班数据来自直报系统，不允许修改")
                return@setOnItemClickListener
            }
            listPersonInit = ArrayList()
            val listDuty = adapter.data[position] as DutyListBean
            // The tapped row's current people are kept here so the dialog can pre-check them once
            // personList arrives; a row without people (null data) keeps the new empty list.
            listDuty.data?.let { listPersonInit = it as ArrayList<DutyPersonBean> }
            // The person list arrives through the personList observer, which opens the dialog. The
            // slot code is kept so the dialog's confirm knows which slot to upload.
            listDuty.code?.let { viewModel.queryPersonList(currentData, it, deptId) }
            select_position_onduty_id = listDuty.code!!
        }
        viewModel.personList.observe(this) {
            listPerson.clear()
            listPerson.addAll(it)
            val array = arrayOfNulls<String>(it.size)
            val arrayTemp = BooleanArray(it.size)
            // A candidate is pre-checked when its name equals any name in listPersonInit. Matching
            // is by name, so two candidates with the same name are both checked.
            it.forEachIndexed { i, item ->
                array[i] = item.name
                arrayTemp[i] = false
                listPersonInit.forEach ireach@{ one ->
                    if (array[i] != one.name) return@ireach
                    arrayTemp[i] = true
                    listPerson[i].isSelect = true

                }
            }
            // Converted to Array<Boolean> here and back to BooleanArray inside
            // showMultiChoiceAlert.
            showMultiChoiceAlert(array, arrayTemp.toTypedArray())
        }
        fl_switch.setOnClickListener {
            // Starts true. Each tap flips it, passes it to the calendar and redraws.
            onlyShowDuty = !onlyShowDuty
            mCalendarView.setOnlyShowDuty(onlyShowDuty)
            mCalendarView.update()
        }

    }

    // Search filters returned by SearchDutyActivity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (769 == resultCode && 768 == requestCode) {
            // The !! calls throw if the search screen returns without any of the three extras. All
            // three filters are replaced, and both queries rerun for the selected date.
            name = data!!.getStringExtra("name")!!
            deptId = data.getStringExtra("deptId")!!
            keyword = data.getStringExtra("keyword")!!
            viewModel.queryDateOnDuty(name, deptId, keyword, currentData, gwid)
            viewModel.queryMonthOnDuty(name, deptId, keyword, currentData, gwid)
        }
    }

    override fun initData() {
        super.initData()


    }


    val mAdapter: BaseQuickAdapter<DutyListBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<DutyListBean, BaseViewHolder>(R.layout.item_layout_duty),
            LoadMoreModule {
            /**
             * The right text joins the slot's names with commas, so A and B give "A,B". An empty
             * slot shows "please select" when enabled and "none" when not. The arrow and
             * clickability follow isEnable, which must be non-null here; the dayDutyList observer
             * sets it before rows are handed over.
             */
            override fun convert(helper: BaseViewHolder, item: DutyListBean) {
                val superTextView = helper.getView<SuperTextView>(R.id.stv_item)
                val code_id = StringBuffer()
                if (!item.data.isNullOrEmpty()) {
                    item.data!!.forEachIndexed { i, one ->
                        code_id.append(one.name)
                        if (i < item.data!!.size - 1) code_id.append(",")
                    }
                    superTextView.setRightString(code_id.toString())
                } else {
                    superTextView.setRightString(if (item.isEnable!!) "请选择" else "无")
                }
                val enable = item.isEnable!!
                if (enable) {
                    superTextView.setRightIcon(R.mipmap.ic_arrow_right)
                } else {
                    superTextView.setRightIcon(null)
                }
                code_id.reverse()
                superTextView.setLeftString(item.value)
                helper.setEnabled(R.id.stv_item, item.isEnable!!)
            }
        }
    }

    private var pop: PopupWindow? = null
    // Each option calls applyForDuty for currentData, false for the first and true for the second,
    // then dismisses. The PopupWindow is built on the first call and reused, and each call toggles
    // it between shown and hidden below the toolbar.
    private fun showPopDuty() {
        val view_pop = View.inflate(this, R.layout.layout_duty_pop, null)
        val tv_duty_smart = view_pop.findViewById<TextView>(R.id.tv_duty_smart)
        val tv_duty_mechanical = view_pop.findViewById<TextView>(R.id.tv_duty_mechanical)
        tv_duty_smart.setOnClickListener {
            viewModel.applyForDuty(currentData,false)
            pop?.dismiss()
        }
        tv_duty_mechanical.setOnClickListener {
            viewModel.applyForDuty(currentData,true)
            pop?.dismiss()
        }
        if (pop == null) {
            pop = PopupWindow(view_pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            pop?.setOutsideTouchable(true)
        }
        if (pop != null && pop!!.isShowing) {
            pop?.dismiss()
        } else {
            pop?.showAsDropDown(
                title_toolbar, 0,
                0, Gravity.END
            )
        }
    }

    private var select_position_onduty_id: String = ""
    private var onlyShowDuty: Boolean = true

    // Built on first access only.
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("加载中")
    }
    // Builds the mark object for one date; the same values give the same toString, which is the
    // map key. When no color is passed, the default color is used.
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String,
        color: Int = -12526811
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        tv_lunar.visibility = View.VISIBLE
        tv_year.visibility = View.VISIBLE
        // A null calendar makes mYear 0.
        tv_month_day.text = "${calendar?.month}月${calendar?.day}日"
        tv_year.text = calendar?.year.toString()
        tv_lunar.text = calendar?.lunar
        mYear = calendar?.year ?: 0
        // For example, the seventh day of month three in year Y gives "Y-3-7", which then drives
        // both queries.
        currentData =
            calendar?.year.toString() + "-" + calendar?.month.toString() + "-" + calendar?.day
        viewModel.queryDateOnDuty(name, deptId, keyword, currentData, gwid)
        viewModel.queryMonthOnDuty(name, deptId, keyword, currentData, gwid)
    }

    // Left empty; the listener interfaces require these callbacks.
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarLongClick(calendar: Calendar?) {
    }

    // While the year picker is open, the header follows the year being browsed.
    override fun onYearChange(year: Int) {
        tv_month_day.text = year.toString()
    }

    private var alertDialog: androidx.appcompat.app.AlertDialog? = null

    // items and checkedItems must be parallel to listPerson. Each checkbox change is written
    // straight into listPerson[i].isSelect, and the positive button reads it back from there.
    private fun showMultiChoiceAlert(items: Array<String?>, checkedItems: Array<Boolean>) {
        val alertBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        alertBuilder.setTitle("修改值班人员")

        //参数1：所有选项的数据源
        //参数2：被选中的状态值，与items结合使用
        alertBuilder.setMultiChoiceItems(items, checkedItems.toBooleanArray())
        { _, i, isChecked ->
            listPerson[i].isSelect = isChecked
        }

        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            // Each selected user_id gets a leading comma, then the first char is removed. For
            // example, ids 5 and 9 give ",5,9" and then "5,9"; with nothing selected an empty
            // string is sent.
            val ids = StringBuffer()
            for (index in listPerson.indices) {
                if (listPerson[index].isSelect == true) {
                    ids.append(",")
                    ids.append(listPerson[index].user_id)
                }
            }
            viewModel.uploadDutyPerson(currentData, select_position_onduty_id,
                if (ids.length > 0) ids.deleteCharAt(0).toString() else "")

            // The date gets a blank-text mark right away, without waiting for the upload's result.
            // It replaces any mark already stored for that date.
            val split = currentData.split("-")
            if (split.size < 3) return@setPositiveButton
            map.put(
                getSchemeCalendar(
                    split[0].toInt(),
                    split[1].toInt(),
                    split[2].toInt(),
                    " "
                ).toString(),
                getSchemeCalendar(
                    split[0].toInt(),
                    split[1].toInt(),
                    split[2].toInt(),
                    " "
                )
            )
            mCalendarView.setSchemeDate(map)
            mCalendarView.update()
        }
        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        // The width is applied after show(), so the dialog spans the full screen width and stays
        // centred.
        val window = alertDialog?.window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)

    }

}
