/*
 * Shows a paged, filterable list of incident records for one category picked by the "type"
 * argument. initParam turns that type into fixed ajlx and czdx filter values. initView wires the
 * search box, the level and sort spinners, the filter popup and swipe-to-refresh, and initData
 * creates ZhddViewModel and observes its results. Every user action writes its filter field,
 * usually resets page to 1, and calls onRefreshData, which sends all current filters to getJqList.
 * The list observer then replaces or appends adapter rows by page number, so type must be set in
 * initParam before initView reads it.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusRelativeLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.base.Constant
import com.cn.talrovo.chinafree.znzh.base.FunConfigConstant
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.ZhddDetailsActivity
import com.cn.talrovo.chinafree.znzh.utils.CommonUtils
import com.cn.talrovo.chinafree.znzh.utils.ConvertUtils
import com.cn.talrovo.chinafree.znzh.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.znzh.utils.StringUtils
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.cn.talrovo.chinafree.znzh.widget.WarnSearchPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ZnzhJqListData

/**
 * 警情列表
 */
class JqListFragment : CoreBaseFragment() {

    companion object {

        /**
         * The value is stored under the key "type", which initParam reads back. Any value other
         * than the four known keys leaves ajlx and czdx empty and the header at its layout
         * defaults.
         */
        fun newInstance(type: String): JqListFragment {
            val fragment = JqListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only in initParam; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var type: String

    /**
     * Assigned in initData, so onRefreshData can only reach the view model after that step has
     * run.
     */
    private lateinit var viewModel: ZhddViewModel

    /**
     * A 1-based page number sent as current. A new query resets it to 1, load-more raises it, and
     * a failed request lowers it again, but never below 1.
     */
    private var page = 1
    /**
     * Set only by the search popup and cleared by tapping the filter chip; the values are passed
     * on unchanged.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Starts from the category chosen in initParam, may be overwritten by the popup, and is
     * emptied when the chip is cleared. After that the list is no longer limited to the type's
     * category.
     */
    var ajlx = ""
    /**
     * Set only in initParam; no later action changes it.
     */
    private var czdx = ""
    /**
     * Either "1" to "5" from the level spinner, or empty, which sends no level filter.
     */
    private var ajdj = ""
    /**
     * Either "desc" or "asc", chosen by the sort spinner.
     */
    private var sort = "desc"
    private var startTime = ""
    private var endTime = ""
    /**
     * dept_id is sent with each request, while dept_name only feeds the filter chip text and the
     * popup.
     */
    private var dept_id = ""
    private var dept_name = ""        //部门名字
    /**
     * Changes only on the keyboard search action, the clear icon, the chip or the popup; typing
     * alone does not change it.
     */
    private var keyword = ""


    /**
     * Built lazily on first use. LoadMoreModule supplies the loadMoreModule that drives paging
     * below.
     */
    private val mAdapter: BaseQuickAdapter<ZnzhJqListData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ZnzhJqListData, BaseViewHolder>(R.layout.item_znzh_jq_list),
            LoadMoreModule {

            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: ZnzhJqListData) {

                // The value is a color resource id, looked up through resources. The type badge,
                // the level text and its tip label all share it.
                val color = CommonUtils.getColorByAjlx(item.ajlx)

                // 事件类型
                holder.getView<RadiusTextView>(R.id.tv_type).delegate.backgroundColor = resources.getColor(color)
                // The server's type name is used when it is present. Otherwise the label falls
                // back to the item's own type.
                holder.setText(R.id.tv_type, item.ajlxmc ?: Constant.JQLX[item.ajlx])
                holder.setText(R.id.tv_level, item.ajdjbh).setTextColor(R.id.tv_level, resources.getColor(color))
                    .setTextColor(R.id.tv_level_tips, resources.getColor(color))

                // 地址、时间
                holder.setText(R.id.tv_title, StringUtils.getNoNullString(item.jg_area_name) + StringUtils.getNoNullString(item.sfdz))
                    .setText(
                        R.id.tv_address,
                        if (!item.gis_x.isNullOrEmpty() && !item.gis_y.isNullOrEmpty()) "${ConvertUtils.saveDecimals(6, item.gis_x)}," +
                                ConvertUtils.saveDecimals(
                                    6,
                                    item.gis_y
                                ) else "无经纬度数据"
                    )
                    .setText(R.id.tv_describe, StringUtils.getNoNullString(item.swqk))
                    .setText(R.id.tv_time, item.bjsj)

                // The response-level text is filled in on every bind, but setGone(true) hides that
                // view each time.
                holder.setText(
                    R.id.tv_xydj, "已启动" + CommonUtils.getRomanNumeralByNumber(item.xydjdm)
                        .toString() + "级响应"
                ).setGone(
                    R.id.tv_xydj, true
                )

                // icon
                holder.setImageResource(R.id.iv_ajlx, CommonUtils.getIconByAjlx(item.ajlx, true))
                // 状态
                val tv_status = holder.getView<RadiusTextView>(R.id.tv_status)
                // A server-supplied status name wins. Otherwise the code is turned into text, and
                // a null code is looked up as "".
                tv_status.text = item.ajztmc
                    ?: Constant.getPoliceStateTextByCode(item.ajztbh ?: "")
                // A status with no text is hidden rather than shown as an empty outlined box.
                tv_status.visibility = if (tv_status.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Stroke and text color follow the status code. A code that matches no branch
                // keeps whatever colors the recycled view had from its last bind.
                when (item.ajztbh) {
                    Constant.LocationType.AJZT_RETURN_TEAM.flag -> {
                        // Whether the return-team status looks finished or active depends on the
                        // config flag SFJQGDWYCL. When it is true, it uses the same fixed color as
                        // closed cases.
                        if (FunConfigConstant.SFJQGDWYCL) {
                            tv_status.delegate.setStrokeColor(Color.parseColor("#C1C1C1"))
                                .setTextColor(Color.parseColor("#C1C1C1"))
                        } else {
                            tv_status.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.main_color))
                                .setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        }
                    }
                    // Closed, transition and other statuses share one fixed color.
                    Constant.LocationType.AJZT_CLOSE_CASE.flag,
                    Constant.LocationType.AJZT_TRANSITION.flag,
                    Constant.LocationType.AJZT_OTHER.flag -> {
                        tv_status.delegate.setStrokeColor(Color.parseColor("#C1C1C1"))
                            .setTextColor(Color.parseColor("#C1C1C1"))
                    }
                    // All in-progress stages from setting out to returning use the app's main
                    // color.
                    Constant.LocationType.AJZT_SET_OUT.flag,
                    Constant.LocationType.AJZT_BE_PRESENT.flag,
                    Constant.LocationType.AJZT_OPEN.flag,
                    Constant.LocationType.AJZT_WATER_START.flag,
                    Constant.LocationType.AJZT_CONTROL.flag,
                    Constant.LocationType.AJZT_EXTINGUISH.flag,
                    Constant.LocationType.AJZT_CLEAN_SITE.flag,
                    Constant.LocationType.AJZT_RETURN.flag -> {
                        tv_status.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.main_color))
                            .setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    }
                    // Alarm-received and release statuses share a separate fixed color.
                    Constant.LocationType.AJZT_RECEIVE_ALARM.flag,
                    Constant.LocationType.AJZT_RELEASE.flag -> {
                        tv_status.delegate.setStrokeColor(Color.parseColor("#FF7800"))
                            .setTextColor(Color.parseColor("#FF7800"))
                    }

                }

                // Asks for a new layout pass, because the text, visibility and stroke of the
                // recycled view may all have changed.
                tv_status.requestLayout()
            }
        }
    }

    /**
     * Maps type to the category filters. For example, "jqlb_dzjy" gives ajlx "20000" and czdx
     * "24020", while "jqlb_csmh" gives ajlx "10000" and an empty czdx. An unknown type leaves both
     * empty.
     */
    override fun initParam() {
        super.initParam()
        // A missing argument becomes "", which matches none of the known keys.
        type = arguments?.getString("type") ?: ""

        when (type) {
            "jqlb_csmh" -> {
                ajlx = "10000"
                czdx = ""
            }
            "jqlb_dzjy" -> {
                ajlx = "20000"
                czdx = "24020"
            }
            "jqlb_hljy" -> {
                ajlx = "20000"
                czdx = "24010"
            }
            "jqlb_slhz" -> {
                ajlx = "20000"
                czdx = ""
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_jq_list
    }

    override fun initView() {
        // The header icon and title use the same four type keys as initParam; any other type keeps
        // the layout's own header.
        when (type) {
            "jqlb_csmh" -> {
                requireView().findViewById<ImageView>(R.id.iv_jqlx).setImageResource(R.mipmap.bg_jqlx_list_hzpj)
                requireView().findViewById<TextView>(R.id.tv_tj_time).text = "火灾扑救类警情"
            }
            "jqlb_dzjy" -> {
                requireView().findViewById<ImageView>(R.id.iv_jqlx).setImageResource(R.mipmap.bg_jqlx_list_qxjy)
                requireView().findViewById<TextView>(R.id.tv_tj_time).text = "地震救援类警情"
            }
            "jqlb_hljy" -> {
                requireView().findViewById<ImageView>(R.id.iv_jqlx).setImageResource(R.mipmap.bg_jqlx_list_qxjy)
                requireView().findViewById<TextView>(R.id.tv_tj_time).text = "洪涝救援类警情"
            }
            "jqlb_slhz" -> {
                requireView().findViewById<ImageView>(R.id.iv_jqlx).setImageResource(R.mipmap.bg_jqlx_list_qxjy)
                requireView().findViewById<TextView>(R.id.tv_tj_time).text = "抢险救援类警情"
            }
        }

        requireView().findViewById<RadiusLinearLayout>(R.id.rrl_search).setOnClickListener {
        }

        // Clears the keyword and the box, shows the refresh spinner at once, and reloads from page
        // 1. The other filters stay as they are.
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            keyword = ""
            requireView().findViewById<EditText>(R.id.et_search).setText(keyword)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(true)
            page = 1
            onRefreshData()
        }

        // 搜索
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only toggles the clear icon, treating whitespace-only text as empty; keyword is left
            // alone until a search is committed.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    requireView().findViewById<ImageView>(R.id.iv_clear).visibility =
                        if (it.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })
        // Returns false for the search action and true for every other action, which consumes it.
        requireView().findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The raw text is taken without trimming, so leading or trailing spaces are sent
                // as part of the keyword.
                keyword = requireView().findViewById<EditText>(R.id.et_search).text.toString()
                page = 1
                onRefreshData()
                SoftKeyboardUtil.hideInput(requireContext())
                return@setOnEditorActionListener false
            }
            true
        }

        // 等级
        val adapterDj = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, arrayListOf("全部", "一级", "二级", "三级", "四级", "五级"))
        // Entry 0 means all levels, and entries 1 to 5 match the level numbers.
        adapterDj.setDropDownViewResource(R.layout.item_simple_spinner_dropdown)
        requireView().findViewById<Spinner>(R.id.spinner_dj).adapter = adapterDj
        // Passing animate = false selects the first entry before the listener below is attached.
        requireView().findViewById<Spinner>(R.id.spinner_dj).setSelection(0, false)
        requireView().findViewById<Spinner>(R.id.spinner_dj).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position itself becomes the level. For example, position 2 sends ajdj "2",
                // and position 0 sends "".
                ajdj = if (position == 1 || position == 2 || position == 3 || position == 4 || position == 5) "$position" else ""
                page = 1
                onRefreshData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // 排序
        val adapterSort = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, arrayListOf("时间倒序", "时间正序"))
        adapterSort.setDropDownViewResource(R.layout.item_simple_spinner_dropdown)
        requireView().findViewById<Spinner>(R.id.spinner_sort).adapter = adapterSort
        requireView().findViewById<Spinner>(R.id.spinner_sort).setSelection(0, false)
        requireView().findViewById<Spinner>(R.id.spinner_sort).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 1 sorts ascending; position 0, and any other position, sorts
                // descending.
                sort = if (position == 1) "asc" else "desc"
                page = 1
                onRefreshData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        requireView().findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            showSearchDialog()
        }

        // 搜索内容
        requireView().findViewById<RadiusRelativeLayout>(R.id.rll_search_tips).setOnClickListener {
            // Clears the keyword, the dates, ajlx and the department, then reloads page 1. The
            // level, sort and czdx filters are kept.
            requireView().findViewById<RadiusRelativeLayout>(R.id.rll_search_tips).visibility = View.GONE
            keyword = ""
            startDate = ""
            endDate = ""
            ajlx = ""
            dept_id = ""
            dept_name = ""
            requireView().findViewById<EditText>(R.id.et_search).setText(keyword)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(true)
            page = 1
            onRefreshData()
        }

        val rvList = requireView().findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = mAdapter
        // The empty view's retry action reloads from page 1 with the current filters.
        mAdapter.setEmptyView(EmptyView(requireContext()) {
            page = 1
            onRefreshData()
        })

        // Opens the detail screen with the tapped record's id.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            ZhddDetailsActivity.start(rvList.context, bean.id)
        }

        // With this off, load-more does not fire while the rows do not yet fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // page is bumped before the request and stepped back when the load fails, so a retry asks
        // for the same page.
        mAdapter.loadMoreModule.setOnLoadMoreListener { page++; onRefreshData() }

        // The spinner is shown before the first request; the mRequestEnd observer hides it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setRefreshing(true)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.main_color))
        // Pull-to-refresh keeps every filter and only resets the page.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            page = 1
            onRefreshData()
        }
    }

    override fun initData() {
        super.initData()
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this)[ZhddViewModel::class.java]

        // Tied to the fragment's lifecycle, so requireView() in these callbacks runs only while the
        // view exists.
        viewModel.mListData.observe(this) {
            // Page 1 or a response reporting current == 1 replaces the whole list; any other page
            // is appended. Every new search or filter resets page to 1 first.
            if (page == 1 || it.current == 1) {
                // The toast appears only for an empty list. A null records field does not trigger
                // it, because null compared with 0 is false.
                if (it?.records?.size == 0) {
                    EasyToast.DEFAULT.show("暂无该数据")
                }
                mAdapter.setList(it?.records)
            } else {
                // A later page with null records adds nothing.
                it.records?.let { records -> mAdapter.addData(records) }
            }
            requireView().findViewById<TextView>(R.id.tv_tj_count).text = it?.total.toString()
            requireView().findViewById<TextView>(R.id.tv_tj_unit).text = "起"
            // An empty or null page turns load-more off, which ends paging until the next page-1
            // load.
            mAdapter.loadMoreModule.isEnableLoadMore = !it?.records.isNullOrEmpty()
            mAdapter.loadMoreModule.loadMoreComplete()
        }

        // Fires at the end of each request, whether it succeeded or failed; a second value of -1
        // marks a failure.
        viewModel.mRequestEnd.observe(this) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(false)
            if (it.second == -1) {
                // For example, if loading page 3 fails, page drops back to 2, so the next
                // load-more asks for page 3 again. A page-1 failure keeps page at 1.
                if (page > 1) page--
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }

        // Makes the first request, using the filters from initParam and the default sort.
        onRefreshData()
    }

    /**
     * Sends every current filter. dept_name, startTime and endTime are not part of the request.
     */
    fun onRefreshData() {
        viewModel.getJqList(
            current = page,
            ajlx = ajlx,
            ajdj = ajdj,
            keyword = keyword,
            czdx = czdx,
            sort = sort,
            startDate = startDate,
            endDate = endDate,
            dept_id = dept_id
        )
    }

    /**
     * The popup opens filled with the current keyword, dates, type and department. Its callback
     * replaces all six of these, rebuilds the chip and reloads page 1.
     */
    private fun showSearchDialog() {
        XPopup.Builder(requireContext())
            .asCustom(WarnSearchPopupView(requireContext(),
                keyword,
                startDate,
                endDate,
                ajlx,
                dept_id,
                dept_name,
                callback = { key, startTime, endTime, ajlxName, deptId, deptName ->
                    keyword = key
                    startDate = startTime
                    endDate = endTime
                    ajlx = ajlxName
                    dept_id = deptId
                    dept_name = deptName

                    val sb = StringBuilder()
                    if (!StringUtils.isEmpty(dept_name)) {
                        // The chip text is built from up to three parts, each followed by a comma.
                        // For example, department "A" with dates "d1" and "d2" and no type gives
                        // "A,d1至d2,", which then has its last comma removed.
                        sb.append(dept_name)
                        sb.append(",")
                    }
                    if (!StringUtils.isEmpty(ajlx)) {
                        sb.append(Constant.JQLX[ajlx])
                        sb.append(",")
                    }
                    if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
                        // The date range is shown only when both ends are set; a single date is
                        // still sent but not shown on the chip.
                        sb.append(startDate)
                        sb.append("至")
                        sb.append(endDate)
                        sb.append(",")
                    }

                    if (sb.isNotEmpty()) {
                        // Removes the trailing comma left by the last part that was added.
                        sb.deleteCharAt(sb.toString().length - 1)
                        requireView().findViewById<TextView>(R.id.rtv_search_tips).text = sb
                        requireView().findViewById<RadiusRelativeLayout>(R.id.rll_search_tips).visibility = View.VISIBLE
                        requireView().findViewById<EditText>(R.id.et_search).setText(keyword)
                    } else {
                        // With nothing to show on the chip, the search box is emptied, even though
                        // keyword keeps the value the popup returned.
                        requireView().findViewById<EditText>(R.id.et_search).setText("")
                        requireView().findViewById<TextView>(R.id.rtv_search_tips).text = ""
                        requireView().findViewById<RadiusRelativeLayout>(R.id.rll_search_tips).visibility = View.GONE
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(true)
                    page = 1
                    onRefreshData()
                })).show()
    }
}
