/*
 * Shows a police incident statistics screen: a period spinner, optional custom start and end
 * dates, a bar chart, a total count and a list. Picking a period, swiping to refresh, picking a
 * custom date or getting a matching activity result all lead to onRefreshData. onRefreshData
 * checks the dates and calls the view model's getBbFljqtj. The fragment observes two LiveData
 * streams: mFljqtjData fills the chart, the total and the list, and mRequestEnd closes the loading
 * popup and the refresh spinner. The type field is shared by the spinner, the date pickers and
 * onRefreshData, and it decides whether the date fields are used or cleared.
 */
package com.cn.talrovo.chinafree.ui.statistics

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.mp.DayAxisValueFormatter
import com.cn.talrovo.chinafree.widget.mp.MyAxisValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.FljqtjData

import java.text.SimpleDateFormat
import java.util.Date

@Suppress("UNCHECKED_CAST")
class PoliceStatisticsFragment : CoreBaseFragment() {
    companion object {
        /**
         * Puts the given type into the arguments bundle under the key "type".
         */
        fun newInstance(type: String): PoliceStatisticsFragment {
            val fragment = PoliceStatisticsFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Skips the spinner's initial selection callback
    private var isFirst = false
    private lateinit var mBarChart: BarChart
    private lateinit var viewModel: PoliceStatisticsViewModel
    /**
     * Holds "day", "week", "month", "year" or "cus", or "" for the sixth spinner entry. It is sent
     * to getBbFljqtj and decides whether the date fields can be picked.
     */
    private var type: String = "day"
    /**
     * Lazy because building the popup needs requireContext(), so it is only created on first use,
     * after the fragment is attached. initData and the spinner show it, and the mRequestEnd
     * observer dismisses it.
     */
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
            .asLoading("加载中...")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_police_statistics
    }

    override fun initView() {
        val data = ArrayList<String>()
        data.add("今天")
        data.add("本周")
        data.add("本月")
        data.add("本年")
        data.add("自定义")
        data.add("所有")
        // The order of these six labels must match the position-to-type mapping in onItemSelected
        // below.
        val spinnerArrayAdapter = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, data)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = spinnerArrayAdapter
        requireView().findViewById<Spinner>(R.id.spinner_type)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (!isFirst) {
                    isFirst = true
                    return
                }
                // Positions 0 to 4 map to named types, and position 5 maps to an empty string,
                // which then goes to the request as the type.
                type = when (position) {
                    0 -> "day"
                    1 -> "week"
                    2 -> "month"
                    3 -> "year"
                    4 -> "cus"
                    else -> ""
                }
                // The popup stays open until mRequestEnd fires. If onRefreshData returns early on
                // a custom-date check, no request is made, so that close depends on some other
                // request finishing.
                mLoading.setTitle("加载中")?.show()
                onRefreshData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }


        // Date fields can only be edited in custom mode. Otherwise a tap clears the field and
        // shows a hint instead of opening the picker.
        requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).setOnClickListener {
            if (type != "cus") {
                requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text = ""
                EasyToast.DEFAULT.show("请先选择【自定义】类型")
                return@setOnClickListener
            }
            setSelectDate(requireView().findViewById(R.id.rtv_time_start))
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).setOnClickListener {
            if (type != "cus") {
                requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).text = ""
                EasyToast.DEFAULT.show("请先选择【自定义】类型")
                return@setOnClickListener
            }
            setSelectDate(requireView().findViewById(R.id.rtv_time_end))
        }



        mBarChart = requireView().findViewById(R.id.barChart)
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // onLoadMore below does nothing, so paging is kept off and each response replaces the
        // whole list.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
            }
        })
        mAdapter.setOnItemClickListener { _, _, _ ->
        }
        initChartView(mBarChart)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(Color.rgb(47, 223, 189))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    onRefreshData()
                }
            })
    }

    /**
     * Creates the view model, wires both observers, then shows the loading popup and makes the
     * first request. onRefreshData uses viewModel, so it cannot run before this point.
     */
    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(PoliceStatisticsViewModel::class.java)
        mAdapter.loadMoreModule?.loadMoreToLoading()
        // An empty or null result clears the list and shows the empty view, but it leaves the
        // chart bars and the total text as they were.
        viewModel.mFljqtjData.observe(this, Observer<List<FljqtjData>> {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            if (it.isNullOrEmpty()) {
                mAdapter.setNewData(ArrayList())
                mAdapter.setEmptyView(EmptyView(requireContext()))
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                val barList = ArrayList<BarEntry>()
                var countTotal = 0
                // Each item becomes one bar at x = index + 1, with its count as the height. For
                // counts "3", "5" and "2" the bars sit at x 1, 2 and 3, and the total reads 10.
                // For the total, the count string must parse as an integer.
                it.forEachIndexed { index, item ->
                    countTotal += StringUtils.getNoNullString(item.count, "0").toInt()
                    barList.add(BarEntry(index + 1F, StringUtils.getNoNullString(item.count, "0f").toFloat()))
                }
                setChartData(mBarChart, barList)
                requireView().findViewById<TextView>(R.id.tv_total).text = "警情总数：$countTotal"

                mAdapter.setNewData(it!!.toMutableList())
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        })
        // The Pair's second value only matters when it is -1, which marks load-more as failed. The
        // popup and the refresh spinner are closed in every case.
        viewModel.mRequestEnd.observe(this, Observer {
            mLoading.dismiss()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            if (it.second == -1) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        })
        mLoading.show()
        onRefreshData()
    }

    /**
     * Sets the chart up once. Granularity 1 keeps x labels on whole numbers so they line up with
     * bars placed at integer x values, and axisMinimum 0 makes every bar start from zero.
     */
    private fun initChartView(mChart: BarChart) {
        mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
            }

            override fun onNothingSelected() {

            }
        })

        mChart.setDrawBarShadow(false)
        mChart.setDrawValueAboveBar(true)
        mChart.description.isEnabled = false
        mChart.setMaxVisibleValueCount(60)

        mChart.setPinchZoom(false)

        mChart.setDrawGridBackground(false)
        val xAxisFormatter = DayAxisValueFormatter(mChart)

        val xAxis = mChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.labelCount = 7
        xAxis.valueFormatter = xAxisFormatter

        val custom = MyAxisValueFormatter()

        val leftAxis = mChart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setLabelCount(8, false)
        leftAxis.valueFormatter = custom
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.spaceTop = 15f
        leftAxis.axisMinimum = 0f

        val rightAxis = mChart.axisRight
        // The right axis is hidden, but it is still given the same formatter and limits as the
        // left axis.
        rightAxis.isEnabled = false
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(8, false)
        rightAxis.valueFormatter = custom
        rightAxis.spaceTop = 15f
        rightAxis.axisMinimum = 0f

        val legend = mChart.legend
        // The legend is switched off, so the layout settings below have no visible effect while it
        // stays disabled.
        legend.isEnabled = false
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 9f
        legend.textSize = 11f
        legend.xEntrySpace = 4f

        // Placeholder bars shown until data arrives
        val start = 1
        val values = ArrayList<BarEntry>()

        // Six zero-height bars at x 1 to 6.
        for (i in start until start + 6) {
            values.add(
                BarEntry(
                    i.toFloat(),
                    0F
                )
            )
        }
        setChartData(mChart, values)
    }

    /**
     * Replaces whatever the chart was showing with a single data set built from bardata. Any
     * existing values are cleared first so that old bars do not stay behind.
     */
    private fun setChartData(mChart: BarChart, bardata: ArrayList<BarEntry>) {
        if (mChart.data != null && mChart.data.dataSetCount > 0) {
            mChart.clearValues()
        }
        val dataSet = BarDataSet(bardata, "警情分类统计")

        dataSet.setDrawIcons(false)

        dataSet.valueFormatter = MyAxisValueFormatter()
        dataSet.color = resources.getColor(android.R.color.holo_blue_dark)
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(dataSet)
        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        // Bars are placed 1 apart on x, so a width of 0.9 leaves a small gap between neighbours.
        data.barWidth = 0.9f
        mChart.data = data
        // invalidate() redraws the chart with the new data.
        mChart.invalidate()

    }

    /**
     * Opens the date picker and writes the chosen day into the given field in yyyy-MM-dd form, the
     * same format onRefreshData compares with DateUtils.yyyyMMdd.
     */
    private fun setSelectDate(selectDate: RadiusTextView) {
        val endDate = Date()
        // Moves the date passed to the picker one year past today, using the Date.year field.
        endDate.year = endDate.year + 1
        PickUtil.selectDate(
            activity,
            endDate,
            Date(),
            false,
            object : PickUtil.OnSelectTime {
                override fun selectTime(date: Date) {
                    selectDate.text = (SimpleDateFormat("yyyy-MM-dd").format(date));
                    // A refresh follows only when the start field has text. So picking a start
                    // date refreshes even if the end date is empty, and onRefreshData then reports
                    // the missing end date.
                    if (requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text.toString().isNotEmpty()) {
                        onRefreshData()
                    }
                }
            });
    }

    /**
     * In custom mode it needs both dates, with the start no later than the end. Every other mode
     * clears both fields and sends empty dates, so only "cus" requests carry a date range.
     */
    fun onRefreshData() {
        var mStartDate = requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text.toString()
        var mEndDate = requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).text.toString()
        if (type == "cus") {
            // These first two toasts do not return. If a date is missing, one of the checks below
            // shows a second message and stops before the request.
            if (mStartDate.isEmpty()) {
                EasyToast.DEFAULT.show("【自定义】请选择开始日期")
            }
            if (mEndDate.isEmpty()) {
                EasyToast.DEFAULT.show("【自定义】请选择结束日期")
            }
            if (mStartDate.isEmpty()) {
                EasyToast.DEFAULT.show("【自定义】请选择起止日期")
                return
            }
            if (mEndDate.isEmpty()) {
                EasyToast.DEFAULT.show("【自定义】请选择起止日期")
                return
            }
            // If compareTime returns false, the request is skipped.
            if (!DateUtils.compareTime(mStartDate, mEndDate, DateUtils.yyyyMMdd))
            {
                EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
                return
            }

        } else {
            mStartDate = ""
            mEndDate = ""
            requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text = mStartDate
            requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).text = mEndDate
        }
        viewModel.getBbFljqtj(mStartDate, mEndDate, type)
    }


    /**
     * 警情统计 Adapter
     */
    private val mAdapter by lazy {
        // Each row shows dict_value and count as "value：count" in the title, and dict_value alone
        // in the type tag. The title view id comes from another module's R class.
        object : BaseQuickAdapter<FljqtjData, BaseViewHolder>(R.layout.item_police_statistics),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: FljqtjData) {
                holder.setText(com.galsafen.imlibrary.R.id.tv_title, item.dict_value + "：" + item.count)
                holder.setText(R.id.rtv_type, item.dict_value.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only when this exact request code and result code arrive together. Any other
        // pair is ignored.
        if (769 == resultCode && 768 == requestCode) {
            onRefreshData()
        }
    }

}
