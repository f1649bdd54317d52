/*
 * Shows incident statistics for a region and time range as a pie chart of counts per incident
 * type, per-type count labels and a ranked list of regions. The region dialog, the day/month/year
 * radio group, the single-date picker, the custom range picker and pull-to-refresh each update
 * xzqhbh, type, startTime or endTime and then call onRefreshData, which passes those fields to the
 * view model. Results come back through the LiveData observed in initData, which rebuilds the
 * chart through setData and refills the adapter. mRequestEnd stops the refresh spinner and marks a
 * load-more failure. The view model is created in initData, so onRefreshData and the region dialog
 * depend on initData having run.
 */
package com.cn.talrovo.chinafree.znzh.ui.statistics

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.base.Constant
import com.cn.talrovo.chinafree.znzh.utils.CommonUtils
import com.cn.talrovo.chinafree.znzh.utils.PickUtil
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.cn.talrovo.chinafree.znzh.widget.mp.PoliceStaticsPieChartValueFormatter
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.XzqhData
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.librarybase.utils.DateUtils
import kotlinx.android.synthetic.main.fragment_znzh_police_statistics.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 警情统计
 */
class ZnzhPoliceStatisticsFragment : CoreBaseFragment() {

    /**
     * Created in initData rather than at construction, so reading it earlier (for example through
     * onRefreshData) throws because the lateinit property is not yet set.
     */
    private lateinit var viewModel: ZnzhPoliceStatisticsViewModel
    /**
     * Besides the three preset values, the custom range picker sets "4"; onRefreshData passes the
     * value unchanged to the view model.
     */
    var type = "1"//警情时间（1当天，2当月，3当年
    private var deptId = ""//用户组织机构编号
    /**
     * Empty means the whole region list from the response is shown; otherwise only entries whose
     * xzqdm equals this value are kept. initData resets it to empty.
     */
    var xzqhbh = ""//行政区划编号
    private var jdId = ""
    /**
     * Always formatted as yyyy-MM-dd: by DateUtils in initData and by SimpleDateFormat in the
     * pickers.
     */
    var startTime = ""
    /**
     * Every preset change and the single-date picker clear it, so it is non-empty only after the
     * end date of a custom range has been chosen.
     */
    var endTime = ""

    private val mAdapter by lazy {
        object : BaseQuickAdapter<XzqhData, BaseViewHolder>(R.layout.item_znzh_police_statistics_a), LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: XzqhData) {
                // The rank is the adapter position plus one, so the order of the response list
                // decides the ranking; the third row shows "3." followed by its name, and a null
                // count shows as 0.
                helper.setText(R.id.tv_title, "${helper.getAdapterPosition() + 1}.${item.xzqhmc}")
                helper.setText(R.id.tv_content, "${item.count ?: "0"}起")
            }
        }
    }


    companion object {
        fun newInstance(type: String): ZnzhPoliceStatisticsFragment {
            val fragment = ZnzhPoliceStatisticsFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_znzh_police_statistics
    }

    override fun initView() {
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener { onRefreshData() }

        rtv_xzqh.setTextColor(resources.getColor(R.color.text_aaa))
        rtv_xzqh.setSelected(true)
        // Picking a region clears deptId and jdId, stores the chosen id and name, and switches the
        // label from the grey starting colour to the dark one before refreshing with the spinner
        // shown.
        rll_xzqh.setOnClickListener {
            CommonUtils.showXzqhNextLowerLevelDialog(requireActivity(), viewModel) { mId, mName ->
                deptId = ""
                jdId = ""
                xzqhbh = mId
                rtv_xzqh.text = mName
                rtv_xzqh.setTextColor(resources.getColor(R.color.text_333))
                swipeLayout?.isRefreshing = true
                onRefreshData()
            }
        }

        rtv_time.setSelected(true)
        rg_time.check(R.id.rb_time_d)
        // Each preset clears endTime so that an earlier custom range is dropped, then refreshes
        // with the spinner shown.
        rg_time.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_time_d) {
                type = "1"
                endTime = ""
                swipeLayout?.isRefreshing = true
                onRefreshData()
            } else if (checkedId == R.id.rb_time_m) {
                type = "2"
                endTime = ""
                swipeLayout?.isRefreshing = true
                onRefreshData()
            } else if (checkedId == R.id.rb_time_y) {
                type = "3"
                endTime = ""
                swipeLayout?.isRefreshing = true
                onRefreshData()
            }
        }

        // Replaces startTime with one chosen date and clears endTime; type keeps its current
        // value, and the spinner is not switched on before this refresh.
        rll_time.setOnClickListener {
            PickUtil.selectDate(activity, "日期选择", Date().apply {
                year += 1
            }, Date(), false) { date ->
                startTime = SimpleDateFormat("yyyy-MM-dd").format(date)
                rtv_time.text = startTime
                endTime = ""
                onRefreshData()
            }
        }

        iv_cus_time.setOnClickListener {
            // clearCheck makes the radio group report id -1, which matches none of its branches,
            // so unchecking the presets does not trigger a refresh on its own.
            rg_time.clearCheck()
            PickUtil.selectDate(activity, "选择开始日期", Date().apply {
                year += 1
            }, Date(), false) { date ->
                type = "4"
                startTime = SimpleDateFormat("yyyy-MM-dd").format(date)
                rtv_time.text = startTime
                if (type == "4") {
                    PickUtil.selectDate(activity, "选择结束日期", Date().apply {
                        year += 1
                    }, Date(), false) { date ->
                        endTime = SimpleDateFormat("yyyy-MM-dd").format(date)
                        rtv_time.text = "${startTime}至$endTime"
                        swipeLayout?.isRefreshing = true
                        onRefreshData()
                    }
                } else {
                    swipeLayout?.isRefreshing = true
                    onRefreshData()
                }
            }
        }

        ll_hzpj.setOnClickListener { }
        // The icon and tip views forward their clicks to the container, so tapping any part of a
        // block acts like tapping the block itself.
        rtv_hzpj_icon.setOnClickListener { ll_hzpj.performClick() }
        rtv_hzpj_tip.setOnClickListener { ll_hzpj.performClick() }

        ll_qxjy.setOnClickListener { }
        rtv_qxjy_icon.setOnClickListener { ll_qxjy.performClick() }
        rtv_qxjy_tip.setOnClickListener { ll_qxjy.performClick() }

        ll_shjz.setOnClickListener { }
        rtv_shjz_icon.setOnClickListener { ll_shjz.performClick() }
        rtv_shjz_tip.setOnClickListener { ll_shjz.performClick() }

        ll_qt.setOnClickListener {
            // The bottom list is capped at 80% of the screen height. It names the three type codes
            // that the observer merges into a single pie slice.
            XPopup.Builder(context).maxHeight(
                (XPopupUtils.getScreenHeight(context) * .8f).toInt()
            ).asBottomList("请选择查询的警情类型", arrayOf(
                Constant.JQLX["30000"], Constant.JQLX["40000"], Constant.JQLX["60000"]
            ), null) { _, _ ->
            }.show()
        }

        rtv_qt_icon.setOnClickListener { ll_qt.performClick() }
        rtv_qt_tip.setOnClickListener { ll_qt.performClick() }

        rv_list.setLayoutManager(LinearLayoutManager(requireContext()))
        rv_list.setAdapter(mAdapter)
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // Stops load-more from triggering when the list does not fill the page; the observer also
        // disables it after each result.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.setOnItemClickListener { _, _, _ ->
        }
        initChart(pieChart)
    }

    override fun initData() {
        super.initData()
        viewModel = ZnzhPoliceStatisticsViewModel()
        viewModel.getMJqtjData().observe(viewLifecycleOwner, Observer { data ->
            swipeLayout?.isRefreshing = false
            // 设置警情总数
            val span = SpannableStringUtil(requireContext(), "警情总数\n${data?.total ?: 0}").first("${data?.total ?: 0}")
                .textColor(R.color.text_333).size(60)

            // These two lists must stay index-aligned: each branch that adds an entry adds its
            // colour as well, because PieDataSet applies colours by entry index.
            val xdata = ArrayList<PieEntry>()
            val colorList = ArrayList<Int>()
            // 30000、40000、60000 合并为一项显示
            var countQt = 0f
            // Labels are reset first so that a type missing from this response does not keep the
            // count from an earlier one.
            rtv_hzpj.text = "0起"
            rtv_qxjy.text = "0起"
            rtv_shjz.text = "0起"

            // Codes other than the six handled below are skipped and appear neither in the chart
            // nor in the labels.
            data?.lx?.forEach {
                when (it.ajlx) {
                    "10000" -> {
                        colorList.add(Color.parseColor("#FE5656"))
                        xdata.add(PieEntry(it.count?.toFloat() ?: 0f, Constant.JQLX["10000"]))
                        rtv_hzpj.text = "${it.count ?: 0}起"
                    }
                    "20000" -> {
                        colorList.add(Color.parseColor("#FFB822"))
                        xdata.add(PieEntry(it.count?.toFloat() ?: 0f, Constant.JQLX["20000"]))
                        rtv_qxjy.text = "${it.count ?: 0}起"
                    }
                    "30000" -> {
                        // Codes 30000, 40000 and 60000 add to countQt; counts 2, null and 5 give
                        // 7.
                        countQt += it.count?.toFloat() ?: 0f
                    }
                    "40000" -> {
                        countQt += it.count?.toFloat() ?: 0f
                    }
                    "50000" -> {
                        colorList.add(Color.parseColor("#16BDC1"))
                        xdata.add(PieEntry(it.count?.toFloat() ?: 0f, Constant.JQLX["50000"]))
                        rtv_shjz.text = "${it.count ?: 0}起"
                    }
                    "60000" -> {
                        countQt += it.count?.toFloat() ?: 0f
                    }
                }
            }
            // The merged slice is always appended last, even when countQt is 0, and uses the 60000
            // label; rtv_qt shows its integer part.
            colorList.add(Color.parseColor("#998DFF"))
            xdata.add(PieEntry(countQt, Constant.JQLX["60000"]))
            rtv_qt.text = "${countQt.toInt()}起"

            // isEmpty is true when total is null or the string "0"; setData then adds a grey
            // placeholder slice so the ring still draws.
            setData(span, xdata, colorList, pieChart, (data?.total ?: "0") == "0")
            // initChart left the chart INVISIBLE, so it first appears with the first response.
            pieChart.visibility = View.VISIBLE

            // 显示警情排名
            tv_jqpm.text = "警情总排名"
            tv_total.text = "警情总数：${data?.total ?: "0"}"
            val newList = ArrayList<XzqhData>()
            // With no region chosen the full list is copied; otherwise the list holds at most the
            // matching entries, e.g. one row for the selected code.
            if (xzqhbh.isNullOrEmpty()) {
                newList.addAll(data?.xzqh ?: mutableListOf())
            } else {
                data?.xzqh?.forEach { it ->
                    if (xzqhbh == it.xzqdm) {
                        newList.add(it)
                    }
                }
            }
            mAdapter.setList(newList)
            // The whole list arrives in one response, so load-more is switched off and the pending
            // load is marked complete.
            mAdapter.loadMoreModule?.isEnableLoadMore = false
            mAdapter.loadMoreModule?.loadMoreComplete()
        })

        // 加载失败或加载完成
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer { pair ->
            swipeLayout?.isRefreshing = false
            // A second value of -1 marks the request as failed; any other value only stops the
            // spinner.
            if (pair.second == -1) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        })

        // 主动刷新
        rtv_xzqh.text = "四川省"
        // Initial query: today's date, no region filter and the daily preset, which matches the
        // radio button checked in initView.
        startTime = DateUtils.getCurrentTime(DateUtils.yyyyMMdd)
        xzqhbh = ""
        type = "1"
        rtv_time.text = startTime
        rtv_dept_name.text = viewModel.userEntity.dept_name
        deptId = viewModel.userEntity.dept_id
        swipeLayout?.isRefreshing = true
        onRefreshData()
    }

    private fun initChart(pieChart: PieChart) {
        // Percentage mode hands the value formatter each slice's share of the total rather than
        // its raw count.
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)

        pieChart.dragDecelerationFrictionCoef = 0.95f

        pieChart.setCenterTextSize(12f)

        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.WHITE)

        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)

        // A hole radius of 58 inside a transparent circle of 61 leaves a faint white ring three
        // percent wide around the hole.
        pieChart.holeRadius = 58f
        pieChart.transparentCircleRadius = 61f

        pieChart.setDrawCenterText(true)

        pieChart.rotationAngle = 0f
        // enable rotation of the chart by touch
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true
        pieChart.setDrawEntryLabels(false)

        // add a selection listener
        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // A tapped slice turns values on for the whole data set and passes the slice label to
            // setJqpm; clearing the selection hides them again. setData turns values off on every
            // refresh.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // 展示数值
                pieChart?.data?.setDrawValues(true)

                // 设置警情排名
                setJqpm((e as PieEntry).label)
            }

            override fun onNothingSelected() {
                // 隐藏数值
                pieChart?.data?.setDrawValues(false)

                // 设置警情排名
                setJqpm("")
            }
        })

        val legend = pieChart.legend
        legend.isEnabled = false

        // Builds an empty chart with a zero total and the grey placeholder, then hides it until
        // real data arrives.
        val span = SpannableStringUtil(requireContext(), "警情总数\n0")
            .first("0")
            .textColor(R.color.text_333)
            .size(60)

        val xdata = ArrayList<PieEntry>()
        val colorList = ArrayList<Int>()
        setData(span, xdata, colorList, pieChart, true)
        pieChart.visibility = View.INVISIBLE
    }

    /**
     * Adds the placeholder to the caller's entry and colour lists. Values start hidden and only a
     * slice tap shows them.
     */
    private fun setData(centerText: SpannableString, entries: ArrayList<PieEntry>, colors: ArrayList<Int>, pieChart: PieChart, isEmpty: Boolean) {
        pieChart.centerText = centerText

        if (isEmpty) {
            // A single slice of value 1 fills the whole circle, and its empty label keeps it
            // nameless.
            entries.add(PieEntry(1f, "", null))
            colors.add(Color.parseColor("#cccccc"))
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)

        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f

        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.2f
        dataSet.valueLinePart2Length = 0.4f
        // Values are drawn outside the slices on lines whose two segment lengths are set above, in
        // the dark text colour.
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.valueLineColor = resources.getColor(R.color.text_333)


        dataSet.colors = colors

        val data = PieData(dataSet)
        data.setValueFormatter(PoliceStaticsPieChartValueFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(resources.getColor(R.color.text_333))
        pieChart.setData(data)

        // undo all highlights
        pieChart.highlightValues(null)


        pieChart.invalidate()
    }

    private fun setJqpm(jqlxmc: String) {

    }

    fun onRefreshData() {
        // Sends the current region, type and date fields; endTime stays empty unless a custom
        // range was completed.
        viewModel.getPoliceStatisticsByXzqh(xzqhbh, type, startTime, endTime.let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                it
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only when both the request code 768 and the result code 769 match.
        if (769 == resultCode && 768 == requestCode) {
            onRefreshData()
        }
    }
}
