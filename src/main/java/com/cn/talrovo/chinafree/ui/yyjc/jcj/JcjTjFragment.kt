/*
 * Builds a department statistics screen: a header view with time tabs, status counts, a per-type
 * donut chart and a grid, shown above a paged list of records, all fed by JcjTjViewModel. initView
 * wires the clicks to view model calls, registers LiveData observers, seeds the view model from
 * the arguments and then selects a time type. Results come back through observe and update the
 * header, chart and adapters. An instance can host another one through showFm, and the nested
 * instance copies its parent's filter, selected sub-type and time type before it starts. Tapping a
 * chart slice or a type box ends in the same changeSubJqlx call.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Jqlx
import com.cn.talrovo.chinafree.databinding.FragmentJcjTjBinding
import com.cn.talrovo.chinafree.databinding.HeadFragmentJcjTjBinding
import com.cn.talrovo.chinafree.ui.yyjc.jcj.dialog.FilterData
import com.cn.talrovo.chinafree.ui.yyjc.jcj.dialog.ZD
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.widget.mp.PoliceStaticsPieChartValueFormatter
import com.cn.talrovo.chinafree.znzh.exptensions.gone
import com.cn.talrovo.chinafree.znzh.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.util.SpannableStringUtil

class JcjTjFragment : CoreBaseFragment() {
    /**
     * Public so other code can read it. It is empty when there are no arguments or no key, and
     * initView treats a blank id as "no department given", leaving the view model's department
     * fields as they are.
     */
    val deptId by lazy { arguments?.getString(KEY_DEPT_ID) ?: "" }
    private val deptName by lazy { arguments?.getString(KEY_DEPT_NAME) ?: "" }
    /**
     * Falls back to true only when arguments is null; a bundle without the key yields false from
     * getBoolean.
     */
    private val isHome by lazy { arguments?.getBoolean(KEY_IS_HOME) ?: true }

    /**
     * Inflated on its own rather than as part of the fragment layout; initView adds its root as
     * the list adapter's header, so the whole summary scrolls with the list.
     */
    private val mVB by lazy { HeadFragmentJcjTjBinding.inflate(layoutInflater) }
    /**
     * Binds the already created view, so it must not be touched before the view exists, because
     * requireView throws when there is none.
     */
    private val mVBR by lazy { FragmentJcjTjBinding.bind(requireView()) }
    /**
     * Public so that a nested JcjTjFragment can read this instance's filter, subJqlx and timeType.
     */
    val mVM by viewModels<JcjTjViewModel>()

    private val mAdapter by lazy(JcjTjItemAdapterProvider(this@JcjTjFragment))
    private val mJqAdapter by lazy { JqAdapter(this@JcjTjFragment) }

    companion object {
        /**
         * The values travel in the arguments Bundle, so they survive fragment recreation and are
         * read back lazily by the properties above.
         */
        fun newInstance(deptId: String, deptName: String, isHome: Boolean = true): JcjTjFragment {
            val jcjTjFm = JcjTjFragment()
            val bundle = Bundle().apply {
                putString(KEY_DEPT_ID, deptId)
                putString(KEY_DEPT_NAME, deptName)
                putBoolean(KEY_IS_HOME, isHome)
            }
            jcjTjFm.arguments = bundle
            return jcjTjFm
        }

        const val KEY_DEPT_ID = "KEY_DEPT_ID"
        const val KEY_DEPT_NAME = "KEY_DEPT_NAME"
        const val KEY_IS_HOME = "KEY_IS_HOME"
    }

    /**
     * Uses add rather than replace, so each call stacks one more fragment in R.id.container;
     * commit runs asynchronously and throws if it is called after the state has been saved.
     */
    fun showFm(fm: JcjTjFragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.container, fm)
        transaction.commit()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_jcj_tj
    }

    override fun initView() {
        mVBR.ivBack.singleClick(300) {
            // Finishes the whole activity, so a nested instance closes the entire screen as well.
            requireActivity().finish()
        }
        mVB.jrGroup.setOnClickListener {
            // The three tabs map to time types 0, 1 and 2; type 3 is the filter-driven type, and
            // it is what observe checks to decide whether the filter values apply.
            mVM.changeTimeType(0)
        }
        mVB.byGroup.setOnClickListener {
            mVM.changeTimeType(1)
        }
        mVB.bnGroup.setOnClickListener {
            mVM.changeTimeType(2)
        }
        mVB.llWarnQb.setOnClickListener(JcjTjJqListAllClickListener(mVB.llWarnQb, 300, this))
        mVB.llWarnClz.setOnClickListener(JcjTjJqListClzClickListener(mVB.llWarnClz, 300, this))
        mVB.llWarnYcz.setOnClickListener(JcjTjJqListYczClickListener(mVB.llWarnYcz, 300, this))
        mVB.llWarnYja.setOnClickListener(JcjTjJqListYjaClickListener(mVB.llWarnYja, 300, this))
        mVB.gdGroup.setOnClickListener(JcjTjFilterClickListener(this))
        // Three-column grid for the per-area statistics set from zdjqTj.
        mVB.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        mVB.rvList.adapter = mAdapter

        mVBR.list.layoutManager = LinearLayoutManager(requireContext())
        mVBR.list.adapter = mJqAdapter
        // Load-more results arrive through addData, which decides whether paging continues.
        mJqAdapter.addHeaderView(mVB.root)
        mJqAdapter.loadMoreModule.setOnLoadMoreListener {
            mVM.loadMore()
        }

        mVB.llHj.singleClick(300) {
            // The same codes label the chart slices, so a type box and its slice lead to the same
            // changeSubJqlx call; an unknown code makes the tap do nothing.
            Jqlx.getByCode("10000")?.let { jqlx -> mVM.changeSubJqlx(jqlx) }
        }
        mVB.llQx.singleClick(300) {
            Jqlx.getByCode("20000")?.let { jqlx -> mVM.changeSubJqlx(jqlx) }
        }
        mVB.llJz.singleClick(300) {
            Jqlx.getByCode("50000")?.let { jqlx -> mVM.changeSubJqlx(jqlx) }
        }
        mVB.llGw.singleClick(300) {
            Jqlx.getByCode("40000")?.let { jqlx -> mVM.changeSubJqlx(jqlx) }
        }
        mVB.jqAll.singleClick(300) {
            mVB.llEmpty.gone()
        }
        // Hidden at start; the listData observer shows it again whenever xzqhs is null or empty.
        mVB.llEmpty.gone()
        // The observers read filterDate and deptName when values are delivered, which is why those
        // are assigned below before any changeTimeType call.
        observe()

        if (deptId.isNotBlank()) {
            mVM.deptId = deptId
            mVM.deptName = deptName
            mVM.isHome = isHome
            mVM.filterDate.dept = ZD(deptId, deptName)
        }
        // isHome toggles both the key-statistics block in the header and the rl_header bar of the
        // layout.
        mVB.llZdtjGroup.setVisibility(isHome)
        requireView().findViewById<RelativeLayout>(R.id.rl_header).setVisibility(isHome)

        // a nested instance takes over the filter of the enclosing one
        val parentFm = parentFragment
        if (parentFm is JcjTjFragment) {
            // getRealFilterData hands out a copy (or a new filter), so later writes to filterDate
            // here do not reach the parent's filter.
            mVM.filterDate = parentFm.mVM.getRealFilterData()
            if (deptId.isNotBlank()) {
                mVM.filterDate.dept = ZD(deptId, deptName)
            }

            // A parent with a chosen sub-type pushes the child into the custom type 3 with that
            // type in its filter; for example, a parent on tab 1 gives a filter with timeType
            // TYPE_ZDY, while a parent already on 3 keeps the filter's own timeType.
            if (parentFm.mVM.subJqlx != null) {
                mVM.filterDate.jqlx = parentFm.mVM.subJqlx
                if (parentFm.mVM.timeType.value != 3) {
                    mVM.filterDate.timeType = FilterData.TYPE_ZDY
                }
                mVM.changeTimeType(3)
            } else {
                // Without a sub-type the child mirrors the parent's tab, using 0 when the parent
                // has no value yet.
                val parentTimeType = parentFm.mVM.timeType.value ?: 0
                mVM.changeTimeType(parentTimeType)
            }
        } else {
            mVM.changeTimeType(0)
        }
        // Runs after the observers are registered and draws an empty placeholder ring until
        // listData delivers counts.
        initChart(mVB.pieChart)
    }

    @SuppressLint("SetTextI18n")
    private fun observe() {
        mVM.timeType.observe(viewLifecycleOwner) {
            // Exactly one tab is highlighted for values 0 to 3; any other value leaves all four
            // unselected.
            setTimeTypeView(it == 0, mVB.tvJr, mVB.lineJr)
            setTimeTypeView(it == 1, mVB.tvBy, mVB.lineBy)
            setTimeTypeView(it == 2, mVB.tvBn, mVB.lineBn)
            setTimeTypeView(it == 3, mVB.tvGd, mVB.lineGd)

            val titleName = if (it == 3) {
                // With a filter, the dept value is preferred and the xzqh value is used only when
                // dept is blank; otherwise the view model's deptName is the title.
                if (mVM.filterDate.dept?.value.isNullOrBlank()) mVM.filterDate.xzqh?.value ?: ""
                else mVM.filterDate.dept?.value ?: ""
            } else {
                mVM.deptName
            }
            mVB.tvTitleTj.text = "${titleName}警情统计"
        }
        mVM.listData.observe(viewLifecycleOwner) {
            mVB.tvJqZs.text = it.jqzs
            mVB.tvJqClz.text = it.clzJqsl
            mVB.tvJqYcz.text = it.yczJqsl
            mVB.tvJqYja.text = it.yjaJqsl

            mVB.tvHj.text = it.hjSl.toString()
            mVB.tvQx.text = it.qxSl.toString()
            mVB.tvJz.text = it.jzSl.toString()
            mVB.tvGw.text = it.gwSl.toString()

            // slice labels are Jqlx codes, resolved again when a slice is selected
            val entries = arrayListOf<PieEntry>()
            val colors = arrayListOf<Int>()
            // Only non-zero counts become slices, and colors is filled in step so its order and
            // length match entries; if all four counts are zero, setData falls back to the
            // placeholder.
            if (it.hjSl > 0) {
                entries.add(PieEntry(it.hjSl.toFloat(), "10000"))
                colors.add(0xffec6d5f.toInt())
            }
            if (it.qxSl > 0) {
                entries.add(PieEntry(it.qxSl.toFloat(), "20000"))
                colors.add(0xfff5b949.toInt())
            }
            if (it.jzSl > 0) {
                entries.add(PieEntry(it.jzSl.toFloat(), "50000"))
                colors.add(0xff63d9de.toInt())
            }
            if (it.gwSl > 0) {
                entries.add(PieEntry(it.gwSl.toFloat(), "40000"))
                colors.add(0xff4091f7.toInt())
            }
            // The centre total is the sum of the four type counts, computed here instead of taken
            // from jqzs.
            val zj = it.hjSl + it.qxSl + it.jzSl + it.gwSl
            setData(
                SpannableStringUtil(requireContext(), "警情总数\n$zj").first("$zj").textColor(R.color.text_333).size(60),
                entries,
                colors,

                mVB.pieChart

            )

            mVB.llEmpty.setVisibility(it.xzqhs.isNullOrEmpty())
            // Title, date range, grade and type come from the filter only for type 3; on tabs 0 to
            // 2 the range is the view model's own startTime and endTime, and grade and type stay
            // empty.
            val title = if (mVM.timeType.value == 3) {
                if (mVM.filterDate.dept?.value.isNullOrBlank()) mVM.filterDate.xzqh?.value ?: ""
                else mVM.filterDate.dept?.value ?: ""
            } else mVM.deptName
            val startTime = if (mVM.timeType.value == 3) {
                // A missing time becomes 0L before it is formatted.
                mVM.filterDate.startTime ?: 0L
            } else {
                mVM.startTime ?: 0L
            }
            val endTime = if (mVM.timeType.value == 3) {
                mVM.filterDate.endTime ?: 0L
            } else {
                mVM.endTime ?: 0L
            }
            val jqdj = if (mVM.timeType.value == 3) mVM.filterDate.jqdj?.value ?: "" else ""
            val jqlx = if (mVM.timeType.value == 3) mVM.filterDate.jqlx?.value ?: "" else ""
            // The notice joins both formatted dates, the title, the optional grade and type, and
            // the jqzs total.
            val info = "${DateUtils.format(startTime,
                "yyyy-MM-dd")}至${DateUtils.format(endTime,
                "yyyy-MM-dd")}$title" + "收到${jqdj}${jqlx}警情共${it.jqzs}起。"
            mVB.notice.setVisibility(true)
            mVB.notice.text = info
        }
        mVM.zdjqTj.observe(viewLifecycleOwner) {
            mAdapter.setList(it.xzqhs)
        }
        mVM.data.observe(viewLifecycleOwner) {
            // A fresh result replaces the list and ends any pending load-more state.
            mJqAdapter.setList(it)
            mJqAdapter.loadMoreModule.loadMoreComplete()
        }
        mVM.addData.observe(viewLifecycleOwner) {
            mJqAdapter.addData(it)
            // An empty page ends paging so the load-more listener stops asking for more; otherwise
            // the next page can be requested.
            if (it.isEmpty()) {
                mJqAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mJqAdapter.loadMoreModule.loadMoreComplete()

            }
        }
    }

    /**
     * INVISIBLE instead of GONE keeps the underline's space, so tab widths do not shift when the
     * selection changes.
     */
    private fun setTimeTypeView(isSelect: Boolean, tv: TextView, line: View) {
        if (isSelect) {
            tv.setTextColor(0xff4287ff.toInt())
            tv.typeface = Typeface.DEFAULT_BOLD
            line.visibility = View.VISIBLE
        } else {
            tv.setTextColor(0xff666666.toInt())
            tv.typeface = Typeface.DEFAULT
            line.visibility = View.INVISIBLE
        }
    }
    /**
     * Slice labels hold type codes, so entry labels and the legend are switched off, and values
     * are drawn as percentages with a hole radius of 58 inside a transparent ring of 61.
     */
    private fun initChart(chart: PieChart){
        chart.setUsePercentValues(true)
        chart.getDescription().setEnabled(false)
        chart.setExtraOffsets(5f,
            10f,
            5f,
            5f)

        chart.setDragDecelerationFrictionCoef(0.95f)

        chart.setCenterTextSize(12f)
        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.WHITE)

        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)

        chart.setHoleRadius(58f)
        chart.setTransparentCircleRadius(61f)

        chart.setDrawCenterText(true)

        chart.setRotationAngle(0f)
        chart.setRotationEnabled(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setDrawEntryLabels(false)

        val legend = chart.getLegend()
        legend.isEnabled = false
        // Starts with empty lists, which setData turns into the placeholder ring with a zero
        // centre total.
        setData(
            SpannableStringUtil(requireContext(), "警情总数\n0")
            .first("0")
            .textColor(R.color.text_333)
            .size(60),
            arrayListOf(),
            arrayListOf(),

            chart

        )
    }
    /**
     * Mutates the lists it is given, adding the placeholder entry and colour, so callers pass
     * fresh lists; entries and colors must have the same length.
     */
    private fun setData(
        centerText: SpannableString,
        entries: ArrayList<PieEntry>,
        colors: ArrayList<Int>,
        chart: PieChart
    ) {

        chart.setCenterText(centerText)
        // grey placeholder ring when there is nothing to show
        if (entries.isEmpty()) {
            entries.add(PieEntry(1f, "", null))
            colors.add(Color.parseColor("#cccccc"))
        }
        val dataSet = PieDataSet(entries, "")

        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)

        dataSet.setSliceSpace(0f)
        dataSet.setIconsOffset(MPPointF(0f, 40f))
        dataSet.setSelectionShift(5f)

        dataSet.setValueLinePart1OffsetPercentage(80f)
        dataSet.setValueLinePart1Length(0.2f)
        dataSet.setValueLinePart2Length(0.4f)

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)

        dataSet.setValueLineColor(resources.getColor(R.color.text_333))
        dataSet.setColors(colors)

        val data = PieData(dataSet)
        data.setValueFormatter(PoliceStaticsPieChartValueFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(resources.getColor(R.color.text_333))

        chart.setData(data)

        // Replaces the previous listener on each call; selecting a slice resolves its label back
        // to a Jqlx, and clearing the selection resets the sub-type to null.
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                (e as? PieEntry)?.let {
                    Jqlx.getByCode(it.label)?.let {
                        mVM.changeSubJqlx(it)
                    }
                }
            }

            override fun onNothingSelected() {
                mVM.changeSubJqlx(null)
            }
        })
        // Clears any highlight left from the previous data set, so a slice chosen earlier does not
        // stay raised over the new values.
        chart.highlightValues(null)

        chart.invalidate()
    }
}
