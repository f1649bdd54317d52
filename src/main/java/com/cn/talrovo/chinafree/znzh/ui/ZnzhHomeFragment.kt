/*
 * Builds a dashboard fragment with today's duty roster, a daily incident-statistics block (pie
 * chart, top summary strip and a regional ranking list) and two four-column shortcut grids that
 * open other screens. initView finds each view in the inflated layout, attaches the adapters and
 * click handlers, and draws an empty grey chart. initData subscribes to the view model's LiveData,
 * sets the query fields (today's date, type "1") and calls onRefreshData. The view model then
 * answers asynchronously through mJrzbData, mJqtjData and mRequestEnd. The observers write into
 * the adapters and chart that initView attached, and pull-to-refresh repeats the same request
 * using the fields shared with onRefreshData.
 */
package com.cn.talrovo.chinafree.znzh.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.base.Constant
import com.cn.talrovo.chinafree.znzh.bean.Item
import com.cn.talrovo.chinafree.znzh.ui.duty.ZnzhDutyActivity
import com.cn.talrovo.chinafree.znzh.ui.lkyw.LkywActivity
import com.cn.talrovo.chinafree.znzh.ui.statistics.ZnzhPoliceStatisticsActivity
import com.cn.talrovo.chinafree.znzh.ui.txl.TxlActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.ZhddListActivity
import com.cn.talrovo.chinafree.znzh.ui.zsk.ZskActivity
import com.cn.talrovo.chinafree.znzh.utils.CommonUtils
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
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ZnzhDutyBean
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.librarybase.utils.DateUtils

import org.json.JSONObject

/**
 * 智能指挥移动端-首页.
 */
class ZnzhHomeFragment : CoreBaseFragment() {

    /**
     * The base class inflates this layout, and every requireView().findViewById below relies on
     * ids defined in it.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_znzh_home
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initView() {
        //如果是首页，隐藏切换平台按钮
        arguments?.let {
            // newInstance sets this flag; if the fragment has no arguments or the flag is false,
            // the switch button stays visible.
            if (it.getBoolean("isHomePage", false)) {
                requireView()
                    .findViewById<ImageView>(R.id.iv_app_switch).visibility = View.GONE
            }
        }
        requireView()
            .findViewById<ImageView>(R.id.iv_app_switch)
            .setOnClickListener {
                // This intent names only an action and no class, so the system picks whichever
                // activity declares that action.
                startActivity(Intent()
                    .setAction("com.cn.talrovo.chinafree.ui.HOME_ACTIVITY"))
            }
        requireView()
            .findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(Color.rgb(47, 223, 189))
        // Pull-to-refresh sends the same request as the first load; the mRequestEnd observer in
        // initData turns the spinner off again.
        requireView()
            .findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setOnRefreshListener { onRefreshData() }
        //标题设置
        requireView()
            .findViewById<TextView>(R.id.tv_title).text ="${viewModel.userEntity.dept_name}-智能指挥移动端"
        //警情统计总数顶部列表
        requireView()
            .findViewById<RecyclerView>(R.id.rv_top_jqtj)
            .layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView()
            .findViewById<RecyclerView>(R.id.rv_top_jqtj)
            .adapter = mAdapterTopTj
        // The listener is empty, so tapping a summary item does nothing.
        mAdapterTopTj.setOnItemClickListener { _, _, _ -> }
        // Starts empty; the mJqtjData observer fills it once statistics arrive.
        mAdapterTopTj.setList(arrayListOf())
        //今日值班
        requireView()
            .findViewById<RecyclerView>(R.id.rv_jrzb)
            .layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView()
            .findViewById<RecyclerView>(R.id.rv_jrzb)
            .adapter = mAdapter
        // Every roster item opens the same full duty screen, whatever position was tapped.
        mAdapter.setOnItemClickListener { _, _, _ ->
            startActivity(Intent(requireContext(), ZnzhDutyActivity::class.java))
        }
        mAdapter.setList(arrayListOf())
        //排班列表
        requireView().findViewById<LinearLayout>(R.id.ll_duty).setOnClickListener {
            startActivity(Intent(requireContext(), ZnzhDutyActivity::class.java))
        }
        //警情统计
        requireView().findViewById<TextView>(R.id.tv_jqtj).text = "今日全省警情统计"
        requireView().findViewById<LinearLayout>(R.id.ll_jqtj).setOnClickListener {
            startActivity(Intent(requireContext(), ZnzhPoliceStatisticsActivity::class.java))
        }
        // The tab is checked before the listener below is attached, so this first check does not
        // run it; the layout's own visibility settings decide which panel shows at first.
        requireView()
            .findViewById<RadioGroup>(R.id.rg_tj)
            .check(R.id.rb_tj_fltj)
        // Only two views are switched: category shows the chart panel and hides the ranking list,
        // and ranking does the reverse. Any other id changes nothing.
        requireView()
            .findViewById<RadioGroup>(R.id.rg_tj)
            .setOnCheckedChangeListener { _, checkedId ->
                when {
                    checkedId == R.id.rb_tj_fltj -> { //分类统计
                        requireView()
                            .findViewById<RadiusLinearLayout>(R.id.rll_fltj)
                            .visibility = View.VISIBLE
                        requireView()
                            .findViewById<RecyclerView>(R.id.rv_tj_pm)
                            .visibility = View.GONE
                    }
                    checkedId == R.id.rb_tj_szpm -> { //市州排名
                        requireView()
                            .findViewById<RadiusLinearLayout>(R.id.rll_fltj)
                            .visibility = View.GONE
                        requireView()
                            .findViewById<RecyclerView>(R.id.rv_tj_pm)
                            .visibility = View.VISIBLE
                    }
                }
            }
        //初始化统计图表
        val pieChart = requireView().findViewById<PieChart>(R.id.pieChart)
        // Besides styling the chart, initChart draws a grey placeholder ring with a centre count
        // of 0 until real data arrives.
        initChart(pieChart)
        //排名列表
        requireView()
            .findViewById<RecyclerView>(R.id.rv_tj_pm)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView()
            .findViewById<RecyclerView>(R.id.rv_tj_pm)
            .adapter = mAdapterTj
        // 初始化空布局
        mAdapterTj.run { this.setEmptyView(EmptyView(requireContext())) }
        mAdapterTj.setList(arrayListOf())
        // --------------------------------------- 底部快速查看 ---------------------------------------
        val ksck_list = requireView().findViewById<RecyclerView>(R.id.rv_ksck)
        ksck_list.layoutManager = GridLayoutManager(ksck_list.context, 4)
        // Each Item holds an icon and a label. The click lambda hands back the tapped Item, and
        // start() picks the destination by comparing its name with the ITEM_ constants, so the
        // display label is also the routing key.
        ksck_list.adapter = KsckAdapter(R.layout.item_znzh_home_layout_a, mutableListOf(
            Item(R.mipmap.icon_ksck_csmh, ITEM_KSCK_CSMH),
            Item(R.mipmap.icon_ksck_dzjy, ITEM_KSCK_DZJZ),
            Item(R.mipmap.icon_ksck_hljy, ITEM_KSCK_HLJY),
            Item(R.mipmap.icon_ksck_qxjy, ITEM_KSCK_QXJY)
        ), {
            start(it.name)
        })
        // --------------------------------------- 底部更多应用 ---------------------------------------
        val gj_list = requireView().findViewById<RecyclerView>(R.id.rv_gj)
        gj_list.layoutManager = GridLayoutManager(gj_list.context, 4)
        // Uses the same item layout and label-based routing as the quick-view grid; four items
        // fill one row of the four-column grid.
        gj_list.adapter = GjAdapter(R.layout.item_znzh_home_layout_a, mutableListOf(
            Item(R.mipmap.icon_gj_lkyw, ITEM_GJ_LKYW),
            Item(R.mipmap.icon_gj_zh, ITEM_GJ_ZH),
            Item(R.mipmap.icon_gj_zsk, ITEM_GJ_ZSK),
            Item(R.mipmap.icon_gj_txl, ITEM_GJ_TXL)
        ), {
            start(it.name)
        })
    }

    override fun initData() {
        super.initData()
        // Each request end carries a pair. A second value of -1 marks a failed page, which is
        // passed to the ranking list's load-more state; in every case the refresh spinner is
        // stopped.
        viewModel.mRequestEnd.observe(viewLifecycleOwner, {
            //是否刷新
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            //是否加载更多
            if (it.second == -1) {
                mAdapterTj.loadMoreModule?.loadMoreFail()
            }
        })
        //今日值班
        viewModel.mJrzbData.observe(viewLifecycleOwner, {
            // A null roster clears the list instead of leaving stale entries.
            if (it == null) {
                mAdapter.setList(arrayListOf())
            } else {
                mAdapter.setList(it.toMutableList())
            }
        })
        //警情统计
        viewModel.mJqtjData.observe(viewLifecycleOwner, {
            //警情总数
            val allJqFormat = SpannableStringUtil(requireContext(), "警情总数\n${it.total ?: 0}")
                .first("${it.total ?: 0}")
                .textColor(R.color.text_333)
                .size(60) as SpannableString
            // Rows for the top summary strip, each a JSONObject with "ajlx" (type code) and
            // "count" keys that ZnzhHomeTopTjAdapter reads.
            val topJqtjItemList: ArrayList<JSONObject> = ArrayList()
            //饼状图数据，需要4大类型
            val pieEntries = ArrayList<PieEntry>()
            val pieColors = ArrayList<Int>()
            // Sums the counts for codes 30000, 40000 and 60000, which are merged into one "other"
            // slice.
            var countQt = 0f
            // Colours and entries are always added in pairs, so colour i belongs to slice i. Fire,
            // rescue and 50000 slices follow the order of the response, and codes not listed below
            // are skipped. For example, lx = [10000:5, 30000:2, 40000:1] gives a fire slice of 5
            // in red and then an "other" slice of 3 in purple.
            it.lx?.forEach { item ->
                val ajlx = item.ajlx
                if (ajlx != null) {
                    when (ajlx) {
                        "10000" -> {
                            pieColors.add(Color.parseColor("#FE5656"))
                            // A null count is read as "0" before parsing, and the same value goes
                            // on the card as "N起".
                            pieEntries.add(PieEntry((item.count ?: "0").toFloat(), Constant.JQLX["10000"]))
                            requireView()
                                .findViewById<RadiusTextView>(R.id.rtv_hzpj)
                                .text = "${item.count ?: "0"}起"//火灾
                            //顶部
                            topJqtjItemList.add(JSONObject().put("ajlx", "10000").put("count", item.count ?: "0"))
                        }
                        "20000" -> {
                            pieColors.add(Color.parseColor("#FFB822"))
                            pieEntries.add(PieEntry((item.count ?: "0").toFloat(), Constant.JQLX["20000"]))
                            requireView()
                                .findViewById<RadiusTextView>(R.id.rtv_qxjy)
                                .text = "${item.count ?: "0"}起"
                            topJqtjItemList.add(JSONObject().put("ajlx", "20000").put("count", item.count ?: "0"))
                        }
                        "50000" -> {
                            pieColors.add(Color.parseColor("#16BDC1"))
                            pieEntries.add(PieEntry((item.count ?: "0").toFloat(), Constant.JQLX["50000"]))
                            requireView()
                                .findViewById<RadiusTextView>(R.id.rtv_shjz)
                                .text = "${item.count ?: 0}起"

                            topJqtjItemList.add(JSONObject().put("ajlx", "50000").put("count", item.count ?: "0"))
                        }
                        "30000", "40000", "60000" -> {
                            countQt += (item.count ?: "0").toFloat()
                        }
                    }
                }
            }
            //其它
            pieColors.add(Color.parseColor("#998DFF"))
            pieEntries.add(PieEntry(countQt, Constant.JQLX["60000"]))//其它
            requireView()
                .findViewById<RadiusTextView>(R.id.rtv_qt)
                .text = "${countQt.toInt()}起"//其它
            // Unlike the other rows, this count comes from the Float's text, so 3 appears here as
            // "3.0".
            topJqtjItemList.add(JSONObject().put("ajlx", "60000").put("count", countQt.toString()))
            // isEmpty is true when total is null or "0"; setData then adds a grey placeholder
            // slice, so the ring still draws when every count is zero.
            setData(
                allJqFormat,
                pieEntries,
                pieColors,
                requireView().findViewById(R.id.pieChart),
                (it.total ?: "0") == "0"
            )
            requireView().findViewById<PieChart>(R.id.pieChart).visibility = View.VISIBLE
            //顶部
            mAdapterTopTj.setList(topJqtjItemList)
            //列表
            if (it != null && it.xzqh?.isEmpty() == true) {
                mAdapterTj.setNewData(arrayListOf())
            }
            if (it != null && it.xzqh != null) {
                mAdapterTj.setNewData(it.xzqh!!.toMutableList())
            }
            // The whole ranking arrives in one response, so load-more is turned off and any
            // pending load-more state is closed.
            mAdapterTj.loadMoreModule?.isEnableLoadMore = false
            mAdapterTj.loadMoreModule?.loadMoreComplete()
        })
        //数据初始化，时间初始化，请求数据
        startTime = DateUtils.getCurrentTime(DateUtils.yyyyMMdd)
        type = "1"
        // Setting the spinner in code does not fire the refresh listener, so onRefreshData is
        // called directly afterwards.
        requireView()
            .findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
        onRefreshData()
        //获取所有机构
        CommonUtils.queryJgxxList(viewModel) { }
    }

    /**
     * 初始化饼状图
     */
    private fun initChart(mChart: PieChart) {
        mChart.run {
            // Percentage mode only affects value labels, and setData turns those off, so slices
            // show only as coloured arcs.
            this.setUsePercentValues(true)
            this.description.isEnabled = false
            this.setExtraOffsets(5f, 10f, 5f, 5f)
            this.dragDecelerationFrictionCoef = 0.95f
            this.centerTextSize = 12f
            this.isDrawHoleEnabled = true
            //图中心的颜色
            this.holeColor = Color.WHITE
            this.setTransparentCircleColor(Color.WHITE)
            this.setTransparentCircleAlpha(110)
            // Both radii are percentages of the chart radius, so the white hole at 58 and the
            // translucent ring at 61 leave a 3-percent band around the centre text.
            this.holeRadius = 58f
            //半透明圈
            this.transparentCircleRadius = 61f
            this.isDrawCenterText = true
            this.rotationAngle = 0f
            this.isRotationEnabled = true
            this.isHighlightPerTapEnabled = true
            // With entry labels and the legend both disabled, the coloured count cards in the
            // layout are the only key to the slices.
            this.setDrawEntryLabels(false)
            //点击回调
            this.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })
            val mLegend = this.getLegend()
            mLegend.isEnabled = false
        }
        //初始化数据
        val format = SpannableStringUtil(requireContext(), "警情总数\n0")
            .first("0")
            .textColor(R.color.text_333)
            .size(60) as SpannableString
        // The placeholder call passes isEmpty = true, so the chart draws a full grey ring with "0"
        // in the centre.
        setData(format, arrayListOf(), arrayListOf(), requireView().findViewById(R.id.pieChart), true)
        requireView().findViewById<PieChart>(R.id.pieChart).visibility = View.VISIBLE
    }

    /**
     * 给饼状图塞数据
     * @param str 中间位置的文字
     * @param entries 数据
     * @param colors 颜色
     */
    private fun setData(
        str: SpannableString,
        entries: ArrayList<PieEntry>,
        colors: ArrayList<Int>,
        mChart: PieChart,
        isEmpty: Boolean
    ) {
        // When isEmpty is true, this method adds the placeholder to the lists it is given, so
        // callers pass in freshly built lists.
        mChart.centerText = str
        if (isEmpty) {
            // A single slice of value 1 fills the full circle. Zero-valued slices passed alongside
            // it take no visible arc.
            entries.add(PieEntry(1f, ""))
            colors.add(Color.parseColor("#cccccc"))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.run {
            this.setDrawIcons(false)
            this.setDrawValues(false)
            // The gap is drawn between neighbouring slices, and the value-line and position
            // settings below only matter if values are drawn.
            this.sliceSpace = 3f
            this.iconsOffset = MPPointF(0F, 40F)
            this.selectionShift = 5f
            this.setValueLinePart1OffsetPercentage(80f)
            this.setValueLinePart1Length(0.2f)
            this.setValueLinePart2Length(0.4f)
            this.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            this.setValueLineColor(resources.getColor(R.color.text_333))
            // Colours are matched to entries by index, which is why every entry added in the
            // observer is paired with exactly one colour.
            this.setColors(colors)
        }
        val data = PieData(dataSet)
        data.run {
            this.setValueFormatter(PoliceStaticsPieChartValueFormatter())
            this.setValueTextSize(11f)
            this.setValueTextColor(resources.getColor(R.color.text_333))
        }
        mChart.run {
            this.data = data
            // Clears any earlier highlighted slice before invalidate redraws the chart with the
            // new data.
            this.highlightValues(null)
            this.invalidate()
        }
    }

    //===========================================方法==================================================

    /**
     * 下拉刷新
     */
    fun onRefreshData() {
        // The parameters are the fields set in initData. Results are not returned here; they
        // arrive later through the mJqtjData and mRequestEnd observers.
        viewModel.getPoliceStatisticsByXzqh(
            xzqhbh, type, startTime, if (endTime.isEmpty()) "" else endTime
        )
    }

    //===========================================方法==================================================

    //===========================================成员变量==================================================

    val ITEM_KSCK_CSMH = "城市灭火"

    /**
     * These labels are shown in the grids and also matched in start(), so each one must stay
     * unique among the eight.
     */
    val ITEM_KSCK_DZJZ = "地震救援"

    val ITEM_KSCK_HLJY = "洪涝救援"

    val ITEM_KSCK_QXJY = "抢险救援"

    val ITEM_GJ_LKYW = "两客一危"

    val ITEM_GJ_ZH = "指挥"

    val ITEM_GJ_ZSK = "知识库"

    val ITEM_GJ_TXL = "通讯录"

    /**
     * Scoped to this fragment, so the LiveData survives configuration changes for as long as the
     * fragment does.
     */
    private val viewModel: ZnzhHomeViewModel by viewModels()

    private var xzqhbh: String = "" //行政区划

    private var type: String = "1" //默认1

    private var startTime: String = "" //开始日期

    private var endTime: String = "" //结束日期

    /**
     * Created on first access, which happens in initView when the adapter is attached to the
     * roster list.
     */
    val mAdapter: BaseQuickAdapter<ZnzhDutyBean, BaseViewHolder> by lazy {
        ZnzhDutyAdapter()//今日值班
    }

    /**
     * The top summary strip; its rows are the JSONObjects built in the mJqtjData observer.
     */
    private val mAdapterTopTj: ZnzhHomeTopTjAdapter by lazy {
        ZnzhHomeTopTjAdapter()//警情统计列表
    }

    /**
     * The regional ranking list; it also holds the empty view and the load-more state used by the
     * observers.
     */
    private val mAdapterTj: ZnzhHomeTjAdapter by lazy {
        ZnzhHomeTjAdapter()//警情统计列表
    }

    //===========================================成员变量==================================================

    //===========================================点击事件==================================================
    /**
     * 通过 首页界面下边两个列表的按钮 启动不同的 activity
     */
    fun start(index: String) {
        // Matches the tapped label against the eight constants in order. The quick-view labels and
        // the command label open ZhddListActivity with a list key, and the others open their own
        // screens. A label that matches none of them does nothing.
        if (index == ITEM_KSCK_CSMH) {
            ZhddListActivity.start(requireContext(), "jqlb_csmh")
        } else if (index == ITEM_KSCK_DZJZ) {
            ZhddListActivity.start(requireContext(), "jqlb_dzjy")
        } else if (index == ITEM_KSCK_HLJY) {
            ZhddListActivity.start(requireContext(), "jqlb_hljy")
        } else if (index == ITEM_KSCK_QXJY) {
            // This entry passes "jqlb_slhz" as its key, a suffix unlike its own constant's name.
            ZhddListActivity.start(requireContext(), "jqlb_slhz")
        } else if (index == ITEM_GJ_LKYW) {
            LkywActivity.start(requireContext())
        } else if (index == ITEM_GJ_ZH) {
            ZhddListActivity.start(requireContext(), "zhdd")
        } else if (index == ITEM_GJ_ZSK) {
            this.startActivity(Intent(this.context, ZskActivity::class.java))
        } else if (index == ITEM_GJ_TXL) {
            this.startActivity(Intent(this.context, TxlActivity::class.java))
        }
    }
    //===========================================点击事件==================================================

    companion object {
        //第一个参数标识是那个模块
        //第二个参数，标识首页还是下级页面
        fun newInstance(type: String = "", isHomePage: Boolean = false): ZnzhHomeFragment {
            // Values are stored in the fragment arguments, which the framework restores when it
            // recreates the fragment; initView reads isHomePage from there.
            return ZnzhHomeFragment().apply {
                arguments = Bundle().apply {
                    this.putString("type", type)
                    this.putBoolean("isHomePage", isHomePage)
                }
            }
        }
    }
}
