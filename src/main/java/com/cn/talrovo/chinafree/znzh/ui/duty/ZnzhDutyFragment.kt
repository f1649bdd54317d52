/*
 * Shows a duty roster: a calendar over a two-column grid of duty records for one department and
 * date, and lets the user dial a listed person's phone. The filters (department, person name,
 * keyword and own-duty mode) live in fragment fields. Every filter change goes through
 * refreshData, which clears the calendar marks in resetUI and then asks the shared ViewModel for
 * data. The result comes back through the mListData observer, which replaces the grid's list.
 * initView must run before initData, because initData observes and reads the ViewModel that
 * initView creates.
 */
package com.cn.talrovo.chinafree.znzh.ui.duty

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.cn.talrovo.chinafree.znzh.utils.CommonUtils
import com.cn.talrovo.chinafree.znzh.utils.StringUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.ZnzhDutyBean
import com.vincent.abcl.librarybase.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_znzh_duty.*

class ZnzhDutyFragment : CoreBaseFragment(), CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener {
    // Obtained from the activity scope in initView, so it is shared with other fragments of the
    // same activity; it is lateinit and fails if it is read before initView.
    private lateinit var viewModel: ZnzhDutyViewModel
    // Filled in onCreate from the "PoliceId" argument that newInstance stores, defaulting to an
    // empty string.
    private var policeId: String? = null
    private var pop: PopupWindow? = null
    // Chooses the request refreshData makes: true after the "my duty" button, false after picking
    // a department; onActivityResult leaves it as it is.
    private var isOwnerDuty: Boolean = false
    private var select_position_onduty_id = ""
    private var alertDialog: AlertDialog? = null
    // Year handed to showYearSelectLayout; onCalendarSelect updates it and falls back to 0 when
    // the calendar is null.
    private var mYear = 0
    // Flag copied into mCalendarView.onlyShowDuty each time fl_switch is tapped.
    private var onlyShowDuty: Boolean = true
    // Date sent with the department request; onCalendarSelect rewrites it as year-month-day with
    // unpadded numbers joined by hyphens.
    var currentDate: String = TimeUtils.getNowTime()


    var listPerson: ArrayList<DutyPersonBean> = arrayListOf()
    var listPersonInit: ArrayList<DutyPersonBean> = arrayListOf()
    // Marks handed to setSchemeDate; resetUI clears it before each reload.
    val map: MutableMap<String, Calendar> = HashMap()

    // Filter fields; resetUI appends non-empty name and keyword to the department label.
    var gwid: String = "";
    var name: String = "";
    var deptId: String = "";
    var deptName: String = "";
    var keyword: String = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_znzh_duty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
    }

    companion object {
        /**
         * The zqid is stored under "PoliceId", the key onCreate reads back.
         */
        fun newInstance(zqid: String): ZnzhDutyFragment {
            val fragment = ZnzhDutyFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun onRefreshData() {
    }


    override fun initView() {
        viewModel = ViewModelProviders.of(requireActivity()).get(ZnzhDutyViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        viewModel.mRequestEnd.observe(this) {

        }
        // A null or empty result clears the grid; otherwise null entries are dropped before the
        // list is shown.
        viewModel.mListData.observe(this) {
            if (it.isNullOrEmpty()) mAdapter.setList(mutableListOf())
            else mAdapter.setList(it.filterNotNull().toMutableList())
        }
        deptId = viewModel.userEntity.dept_id
        deptName = viewModel.userEntity.dept_name
        // While the calendar is collapsed, the first tap only expands it. Once it is expanded, a
        // tap opens the year picker and shows the year in both header texts, hiding the lunar and
        // year labels until onCalendarSelect shows them again.
        ll_year_month.setOnClickListener {
            if (!calendarLayout.isExpand) {
                calendarLayout.expand()
                return@setOnClickListener
            }
            mCalendarView.showYearSelectLayout(mYear)
            tv_lunar.visibility = View.GONE
            tv_year.visibility = View.GONE
            tv_year_month.text = mYear.toString()
            tv_month_day.text = mYear.toString()
        }
        tv_dept_name.text = deptName
        ll_dept.setOnClickListener {
            // Picking a department clears name and keyword and leaves own-duty mode, so the next
            // request is by department and currentDate.
            CommonUtils.showJgDialog(requireContext()) { deptid, deptname ->
                deptId = deptid
                deptName = deptname
                name = ""
                keyword = ""
                isOwnerDuty = false
                refreshData()
            }
        }
        // Resets the filters to the signed-in user's department and name; with isOwnerDuty true,
        // refreshData calls getTkZbZbxx, which takes no arguments.
        ll_my_duty.setOnClickListener {
            deptId = viewModel.userEntity.dept_id
            deptName = viewModel.userEntity.dept_name
            name = viewModel.userEntity.name
            isOwnerDuty = true
            keyword = ""

            refreshData()
        }
        tv_month_day.setOnClickListener {
            if (!calendarLayout.isExpand) {
                calendarLayout.expand()
                return@setOnClickListener
            }
            mCalendarView.showYearSelectLayout(mYear)
            tv_lunar.visibility = View.GONE
            tv_year.visibility = View.GONE
            tv_year_month.text = mYear.toString()
            tv_month_day.text = mYear.toString()
        }
        fl_current.setOnClickListener {
            mCalendarView.scrollToCurrent()
        }
        mCalendarView.setOnCalendarSelectListener(this)
        mCalendarView.setOnYearChangeListener(this)
        mCalendarView.setOnCalendarLongClickListener(this, false)
        // The header starts on today's values from the calendar view, before any selection
        // arrives.
        tv_year.text = mCalendarView.curYear.toString()
        mYear = mCalendarView.curYear
        tv_year_month.text = "${mCalendarView.curYear}.${mCalendarView.curMonth}"
        tv_month_day.text = "${mCalendarView.curMonth}月${mCalendarView.curDay}日"
        tv_lunar.text = "今日"
        tv_current_day.text = "${mCalendarView.curDay}"

        rcl_view.layoutManager = GridLayoutManager(requireContext(), 2)
        rcl_view.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()) {
            refreshData()
        })
        // Builds parallel lists of labels and numbers from dh1 and yddh. When both are non-empty
        // and equal, one entry is added; otherwise each non-empty number gets its own entry.
        // Example: dh1 "A" and yddh "A" give one entry; "A" and "B" give two. The inner check
        // repeats the outer condition.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val dutyListBean = adapter.getItem(position) as ZnzhDutyBean
            val nameList = arrayListOf<String>()
            val lxdhList = arrayListOf<String>()
            if (!dutyListBean.dh1.isNullOrEmpty() && !dutyListBean.yddh.isNullOrEmpty() && dutyListBean.dh1 == dutyListBean.yddh) {
                if (!dutyListBean.yddh.isNullOrEmpty()) {
                    nameList.add("${dutyListBean.xm ?: "无"}(${dutyListBean.yddh ?: "未知"})")
                    lxdhList.add(dutyListBean.yddh ?: "未知")
                }
            } else {
                if (!dutyListBean.dh1.isNullOrEmpty()) {
                    nameList.add("${dutyListBean.xm ?: "无"}(${dutyListBean.dh1 ?: "未知"})")
                    lxdhList.add(dutyListBean.dh1 ?: "未知")
                }
                if (!dutyListBean.yddh.isNullOrEmpty()) {
                    nameList.add("${dutyListBean.xm ?: "无"}(${dutyListBean.yddh ?: "未知"})")
                    lxdhList.add(dutyListBean.yddh ?: "未知")
                }
            }
            // With exactly one number, a confirm dialog opens and then ACTION_DIAL, which fills in
            // the dialer without placing the call.
            if (nameList.size == 1) {
                val lxdh = lxdhList[0]
                XPopup.Builder(context)
                        .asConfirm("温馨提示", "是否立即拨打电话${nameList[0]}") {
                            val intent = Intent(Intent.ACTION_DIAL)
                            val data = Uri.parse("tel:$lxdh")
                            intent.data = data
                            startActivity(intent)
                        }.show()
            } else {
                // No numbers at all shows a toast. Otherwise the bottom list's position indexes
                // lxdhList, which lines up with nameList because both are appended together.
                if (lxdhList.isNullOrEmpty()) {
                    EasyToast.getDEFAULT().show("未获取到电话号码")
                    return@setOnItemClickListener
                }
                XPopup.Builder(requireContext())
                        .asBottomList("选择拨打电话", nameList.toTypedArray()) { position, text ->
                            val lxdh = lxdhList[position]
                            if (lxdh != "未知") {
                                XPopup.Builder(context)
                                        .asConfirm("温馨提示", "是否立即拨打电话${nameList[position]}") {
                                            val intent = Intent(Intent.ACTION_DIAL)
                                            val data = Uri.parse("tel:$lxdh")
                                            intent.data = data
                                            startActivity(intent)
                                        }.show()
                            } else {
                                EasyToast.getDEFAULT().show("未获取到电话号码")
                            }
                        }
                        .show()
            }
        }
        // Toggles between the two calendar display modes and redraws the view.
        fl_switch.setOnClickListener {
            onlyShowDuty = !onlyShowDuty
            mCalendarView.onlyShowDuty = onlyShowDuty
            mCalendarView.update()
        }
        // The calendar starts collapsed; the header taps above expand it.
        calendarLayout.shrink(0)

        refreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only result code 769 for request 768 is handled. Every extra is forced with !!, so a
            // missing name, deptId, deptName or keyword throws.
            769 == resultCode -> {
                when (requestCode) {
                    768 -> {
                        name = data!!.getStringExtra("name")!!
                        deptId = data.getStringExtra("deptId")!!
                        deptName = data.getStringExtra("deptName")!!
                        keyword = data.getStringExtra("keyword")!!
                        refreshData()
                    }


                }

            }

        }
    }


    /**
     * 重置界面
     */
    private fun resetUI() {

        // Example: deptName "X", name "Y" and an empty keyword give "X,Y".
        tv_dept_name.text = deptName + (if(name.isNotEmpty()) ","+name else "") + (if (keyword.isNotEmpty()) "," + keyword else "")
        map.clear()
        // The view gets the emptied map, so old marks disappear before new data arrives.
        mCalendarView.setSchemeDate(map)
        mCalendarView.update()
    }
    internal fun refreshData() {
        resetUI()
        // Own-duty mode ignores deptId and currentDate; the department request uses both.
        if (isOwnerDuty) viewModel.getTkZbZbxx() else  viewModel.getZbZbxx(deptId, currentDate)
    }


    // Created lazily on first access, which is either the mListData observer or the setup in
    // initData. Each cell shows xm, yddh and gwmc, with nulls replaced by
    // StringUtils.getNoNullString.
    val mAdapter: BaseQuickAdapter<ZnzhDutyBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ZnzhDutyBean, BaseViewHolder>(R.layout.item_layout_on_duty_record), LoadMoreModule {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: ZnzhDutyBean) {
                helper.getView<TextView>(R.id.tv_content).isSelected = true
                helper.getView<TextView>(R.id.tv_gw).isSelected = true
                helper.setText(R.id.tv_name, StringUtils.getNoNullString(item.xm))
                helper.setText(R.id.tv_content, StringUtils.getNoNullString(item.yddh))
                helper.setText(R.id.tv_gw, StringUtils.getNoNullString(item.gwmc))
            }
        }
    }

    /**
     * 本人或筛选人员在列表中时返回值班标记
     */
    private fun getHasDuty(data: MutableList<DutyPersonBean>?): String {
        // Starts as a single space and becomes "•" when any person's name equals the user's name,
        // the filter name or the keyword. return@forEach only skips to the next element, but once
        // set the marker is never reset, so the result is the same.
        var hasDuty = " "
        data?.forEach {
            if (it.name == viewModel.userEntity.name || (name.isNotEmpty() && it.name == name) || (keyword.isNotEmpty() && it.name == keyword)) {
                hasDuty = "•"
                return@forEach
            }
        }

        return hasDuty
    }


    /**
     * 初始化日历打点工具
     */
    private fun getSchemeCalendar(
            year: Int,
            month: Int,
            day: Int,
            text: String,
            color: Int = -12526811
    ): Calendar {
        // The mark uses the fixed colour parsed below and carries text as its scheme; year, month
        // and day are copied as given.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = Color.parseColor("#1972F8")//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }


    @SuppressLint("SetTextI18n")
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        tv_lunar.visibility = View.VISIBLE
        tv_year.visibility = View.VISIBLE
        // A null calendar shows as "null" in these texts, because the safe calls produce null
        // inside the templates.
        tv_year_month.text = "${calendar?.year}.${calendar?.month}"
        tv_month_day.text = "${calendar?.month}月${calendar?.day}日"
        tv_year.text = calendar?.year.toString()
        tv_lunar.text = calendar?.lunar
        mYear = calendar?.year ?: 0
        // Keeps the previous date so a change of month can be detected before currentDate is
        // overwritten.
        var lastDate = currentDate
        currentDate = "${calendar?.year}-${calendar?.month}-${calendar?.day}"

        // If the old date string does not contain the new "year-month" prefix, the marks are reset
        // and data is reloaded here; the call after this block then runs refreshData again for
        // every selection.
        if (!lastDate.contains("${calendar?.year}-${calendar?.month}")) {
            resetUI()
            refreshData()
        }
        refreshData()
    }


    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    @SuppressLint("LongLogTag")
    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {

    }

    override fun onCalendarLongClick(calendar: Calendar?) {}


    // Switching years in the picker puts only the year into both header texts.
    override fun onYearChange(year: Int) {

        tv_year_month.text = "$year"
        tv_month_day.text = "$year"

    }

    // Labels and numbers are appended in step, the short number first and then the phone. The list
    // height is capped at 80% of the screen height, and the chosen position picks the number from
    // phoneList for ACTION_DIAL.
    private  fun showCallPhoneDialog(context:Context, name:String, dh:String?, lxdh:String?){
        var list = arrayListOf<String>()
        var phoneList = arrayListOf<String>()
        if (!dh.isNullOrEmpty()) {
            list.add("短号（$dh）")
            phoneList.add(dh)
        }
        if (!lxdh.isNullOrEmpty()) {
            list.add("电话（$lxdh）")
            phoneList.add(lxdh)
        }
        XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context)*0.8f).toInt())  //设置最大高度，超出时滚动显示
                .asBottomList("请选择拨打${name}的号码", list.toTypedArray(), null) { position, text ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:${phoneList[position]}")
                    intent.data = data
                    startActivity(intent)
                }
                .show()
    }
}
