/*
 * Shows a paged, filterable list of case records (ZnzhJqListData) fetched through ZhddViewModel,
 * with pull-to-refresh, load-more and a search popup. Requests go out only through onRefreshData,
 * which sends the shared page number and filter fields to getJqList. Results come back on two
 * LiveData streams: mListData either replaces the list or appends to it, and mRequestEnd stops the
 * spinner and steps page back on failure. initData must assign viewModel before onRefreshData
 * runs; it also starts the first page-1 load with empty filters.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.base.Constant
import com.cn.talrovo.chinafree.znzh.base.Constant.LocationType
import com.cn.talrovo.chinafree.znzh.base.FunConfigConstant
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.ZhddDetailsActivity
import com.cn.talrovo.chinafree.znzh.utils.CommonUtils
import com.cn.talrovo.chinafree.znzh.utils.ConvertUtils
import com.cn.talrovo.chinafree.znzh.utils.StringUtils
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.cn.talrovo.chinafree.znzh.widget.WarnSearchPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ZnzhJqListData

class ZhddFragment : CoreBaseFragment() {
    companion object {
        /**
         * Stores zqid under "PoliceId" and type under "type"; onCreate reads back these same keys
         * and falls back to an empty string when one is absent.
         */
        fun newInstance(zqid: String, type: String): ZhddFragment  {
            val fragment = ZhddFragment()
            val bundle  = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: ZhddViewModel
    /**
     * One-based page sent with each request; every full refresh resets it to 1 and each load-more
     * raises it by one.
     */
    private var page = 1

    /**
     * An empty filter field adds no filter; all of these are sent with every request and passed
     * back into the popup as its starting values.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    var ajlx: String = ""
    private var dept_id: String = ""
    private var dept_name: String = ""
    private var keyword: String = ""
    private lateinit var policeId: String
    private lateinit var type: String


    private val mAdapter by lazy {
        object : BaseQuickAdapter<ZnzhJqListData, BaseViewHolder>(R.layout.item_znzh_zhdd_a), LoadMoreModule{
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: ZnzhJqListData) {
                // The colour resource chosen from the case type tints the type badge, the level
                // text and the level tip. The address line shows placeholder text when either
                // coordinate is null or empty; otherwise it shows both rounded to six decimals and
                // joined by a comma. The response-level row is hidden when xydjdm is null or
                // empty.
                val color = CommonUtils.getColorByAjlx(item.ajlx)
                helper.getView<RadiusTextView>(R.id.tv_type).delegate
                    .setBackgroundColor(resources.getColor(color))
                // Falls back to the label for the item's own type when the item has no type name.
                helper.setText(R.id.tv_type, item.ajlxmc?: Constant.JQLX[item.ajlx]     )
                    .setText(R.id.tv_level, item.ajdjbh)
                    .setTextColor(R.id.tv_level, resources.getColor(color))
                    .setTextColor(R.id.tv_level_tips, resources.getColor(color))
                    .setText(R.id.tv_title, StringUtils.getNoNullString(item.sfdz))
                    .setText(
                        R.id.tv_address,
                        if (item.gis_x.isNullOrEmpty() || item.gis_y.isNullOrEmpty()) "无经纬度数据"
                        else ConvertUtils.saveDecimals(6,item.gis_x) + "," + ConvertUtils.saveDecimals(6,item.gis_y)
                    )
                    .setText(R.id.tv_describe, StringUtils.getNoNullString(item.swqk))
                    .setText(R.id.tv_time,item.bjsj)
                    .setText(
                        R.id.tv_xydj,
                        "已启动${CommonUtils.getRomanNumeralByNumber(item.xydjdm)}级响应"
                    )
                    .setGone(R.id.tv_xydj, item.xydjdm.isNullOrEmpty())
                    .setImageResource(R.id.iv_ajlx,CommonUtils.getIconByAjlx(item.ajlx, true))
                // Uses the status name when present; otherwise it derives one from the status
                // code, with a null code treated as empty.
                val tvStatus = helper.getView<RadiusTextView>(R.id.tv_status)
                tvStatus.text = item.ajztmc ?: Constant.getPoliceStateTextByCode(item.ajztbh ?:"")
                // The status view is hidden for every row, and the branches below only restyle it.
                tvStatus.visibility = View.GONE
                // A status code that matches none of the branches leaves the stroke and text
                // colours the recycled view already had.
                when(item.ajztbh){
                    // The return-to-team status is grey when FunConfigConstant.SFJQGDWYCL is true
                    // and the main colour otherwise.
                    LocationType.AJZT_RETURN_TEAM.flag ->{
                        if (FunConfigConstant.SFJQGDWYCL) {
                            tvStatus.delegate
                                .setStrokeColor(Color.parseColor("#C1C1C1"))
                                .setTextColor(Color.parseColor("#C1C1C1"))
                        } else {
                            tvStatus.delegate
                                .setStrokeColor(ContextCompat.getColor(context, R.color.main_color))
                                .setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        }
                    }
                    // Closed, transition and other statuses are drawn in grey.
                    LocationType.AJZT_CLOSE_CASE.flag,
                    LocationType.AJZT_TRANSITION.flag,
                    LocationType.AJZT_OTHER.flag -> {
                        tvStatus.delegate
                            .setStrokeColor(Color.parseColor("#C1C1C1"))
                            .setTextColor(Color.parseColor("#C1C1C1"))
                    }
                    // The in-progress statuses, from setting out to returning, use the main
                    // colour.
                    LocationType.AJZT_SET_OUT.flag,
                    LocationType.AJZT_BE_PRESENT.flag,
                    LocationType.AJZT_OPEN.flag,
                    LocationType.AJZT_WATER_START.flag,
                    LocationType.AJZT_CONTROL.flag,
                    LocationType.AJZT_EXTINGUISH.flag,
                    LocationType.AJZT_CLEAN_SITE.flag,
                    LocationType.AJZT_RETURN.flag ->{
                        tvStatus.delegate
                            .setStrokeColor(ContextCompat.getColor(context, R.color.main_color))
                            .setTextColor(ContextCompat.getColor(context, R.color.main_color))

                    }
                    // The received-alarm and release statuses are drawn in orange.
                    LocationType.AJZT_RECEIVE_ALARM.flag,
                    LocationType.AJZT_RELEASE.flag ->{
                        tvStatus.delegate
                            .setStrokeColor(Color.parseColor("#FF7800"))
                            .setTextColor(Color.parseColor("#FF7800"))
                    }
                }
                // Asks for a new layout pass after the text and delegate colours have changed.
                tvStatus.requestLayout()
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?)= R.layout.fragment_zhdd

    /**
     * Reads the two arguments written by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId  = arguments?.getString("PoliceId") ?: ""
        type  = arguments?.getString("type") ?: ""
    }

    override fun initView() {
        requireView().findViewById<RadiusLinearLayout>(R.id.rrl_search).setOnClickListener { showSearchDialog() }
        // Clears all six filter fields, puts back the default label, shows the spinner and reloads
        // from page 1.
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            keyword = ""
            startDate = ""
            endDate = ""
            ajlx = ""
            dept_id = ""
            dept_name = ""
            requireView().findViewById<TextView>(R.id.tv_search).text = "搜索"
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
            page = 1
            onRefreshData()
        }

        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            // The retry action on the empty view restarts at page 1 with the current filters.
            mAdapter.setEmptyView(EmptyView(requireContext()) {
                page = 1
                onRefreshData()
            })
            // Opens the details screen with the tapped row's id.
            mAdapter.setOnItemClickListener { _, _, position ->
                val bean = mAdapter.getItem(position)
                ZhddDetailsActivity.start(this.context, bean.id)
            }
        }

        // With this off, load-more does not fire when the first page is too short to fill the
        // screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number advances before the request; on failure it is stepped back, so a
            // retry asks for the same page.
            page++
            onRefreshData()
        }

        // The spinner shows straight away for the first load, which initData starts.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.main_color
            )
        )
        // Pulling down reloads page 1 with the current filters kept.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            page = 1
            onRefreshData()
        }

    }

    override fun initData() {
        super.initData()
        // Scoped to this fragment, so the same ViewModel instance survives while the fragment
        // does.
        viewModel = ViewModelProviders.of(this).get(ZhddViewModel::class.java)
        // Tied to the fragment's lifecycle, so requireView in these observers runs only while the
        // view exists.
        viewModel.mListData.observe(this) { pageData ->
            if (page == 1 || pageData.current == 1){
                // This branch runs when the request was for page 1 or the response reports current
                // as 1, and it replaces the whole list. The toast shows only for an empty records
                // list, not a null one; setList then receives the null. For example, if page is 3
                // and current is 3, the records are appended instead.
                if (pageData.records?.size == 0) EasyToast.DEFAULT.show(  "暂无该数据")
                mAdapter.setList(pageData.records)
            } else {
                // A null records list on a later page adds nothing.
                pageData.records?.let { mAdapter.addData(it) }
            }
            // Load-more stays on only while the latest page returned at least one record, so an
            // empty or null page ends paging.
            mAdapter.loadMoreModule.isEnableLoadMore = !pageData.records.isNullOrEmpty()
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.mRequestEnd.observe(this) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            // A second value of -1 marks failure. If page 3 fails, page drops back to 2; page 1
            // never drops below 1.
            if (it.second == -1) {
                if (page > 1) page--
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }

        // First load: page 1 with every filter empty.
        onRefreshData()
    }

    fun onRefreshData() {
        // The keyword, dates, type and department chosen in the search popup are all sent.
        viewModel.getJqList(page, "1", ajlx = ajlx, keyword = keyword, startDate = startDate, endDate = endDate, dept_id = dept_id)
    }

    /**
     * The popup opens with the current filters filled in. Its callback stores the six returned
     * values, rebuilds the search label and reloads from page 1.
     */
    private fun showSearchDialog() {
        XPopup.Builder(requireContext())
            .asCustom(WarnSearchPopupView(requireContext(), keyword, startDate, endDate, ajlx, dept_id, dept_name) { key, start, end, type, depId, depName ->
                keyword = key
                startDate = start
                endDate = end
                ajlx = type
                dept_id = depId
                dept_name = depName
                // The label lists department, type name, start date, end date and keyword in that
                // order, comma-separated, and skips any that are empty. For example, department
                // "A" and keyword "fire" give "A,fire".
                val sb = StringBuilder()
                if (!StringUtils.isEmpty(dept_name)) {
                    sb.append(dept_name).append(",")
                }
                if (!StringUtils.isEmpty(ajlx)) {
                    // Shows the type's label from Constant.JQLX rather than its code.
                    sb.append(Constant.JQLX[ajlx]).append(",")
                }
                if (!StringUtils.isEmpty(startDate)) {
                    sb.append(startDate).append(",")
                }
                if (!StringUtils.isEmpty(endDate)) {
                    sb.append(endDate).append(",")
                }
                if (!StringUtils.isEmpty(keyword)) {
                    sb.append(keyword).append(",")
                }
                if (sb.isNotEmpty()) {
                    // Drop the trailing separator
                    sb.deleteCharAt(sb.toString().length - 1)
                    requireView().findViewById<TextView>(R.id.tv_search).text = sb.toString()
                } else {
                    // With no filter chosen, the label reads "点击筛选", while the clear button sets
                    // "搜索".
                    requireView().findViewById<TextView>(R.id.tv_search).text = "点击筛选"
                }
                // A new filter always starts again from page 1 with the spinner showing.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
                page = 1
                onRefreshData()
            }).show()
    }
}
