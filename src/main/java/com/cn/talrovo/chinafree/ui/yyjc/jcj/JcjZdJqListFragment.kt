/*
 * Shows a paged, filterable list of records fetched through JcjZdJqViewModel, with a keyword box,
 * level and sort spinners, a popup for more filters and a tips bar summarising the active filters.
 * The filters live in the fragment's fields. Every control updates its field, sets page to 1 and
 * calls onRefreshData, which sends all fields to viewModel.getJqList. Results come back through
 * mListData, where page 1 replaces the list and later pages append, and through mRequestEnd, which
 * stops the refresh spinner and rolls the page back on failure. The adapter colours each row by
 * its type code and its state code.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.WarnSearchPopupView
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.ZhddDetailsActivity
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ZnzhJqListData
import kotlinx.android.synthetic.main.fragment_jcj_zd_jq_list.*

class JcjZdJqListFragment : CoreBaseFragment() {

    private val viewModel: JcjZdJqViewModel by viewModels()
    // One-based page number sent as current. Each filter change, pull-to-refresh, clear or
    // empty-view retry sets it back to 1, and the load-more listener increments it.
    private var page: Int = 1
    private var type: String? = null
    private var startDate: String = ""
    private var endDate: String = ""
    // Readable and writable from outside this class, while the other filters are private.
    // onRefreshData sends whatever value it holds at call time.
    var ajlx: String = ""
    private var czdx: String = ""
    private var ajdj: String = ""
    // Holds either "desc" or "asc", chosen by spinner_sort: position 1 gives "asc" and any other
    // position gives "desc".
    private var sort: String = "desc"
    private var dept_id: String = ""
    private var dept_name: String = ""
    private var keyword: String = ""
    private var ajzt: String = ""

    companion object {
        /**
         * Stores the six strings under fixed keys in the arguments bundle, so they are kept when
         * the fragment is recreated. initParam reads them back with the same keys, so a key
         * renamed here must be renamed there too.
         */
        fun newInstance(
            type: String,
            dept_name: String,
            dept_id: String,
            startDate: String,
            endDate: String,
            ajzt: String
        ): JcjZdJqListFragment {
            val args =
                JcjZdJqListFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("type", type)
                    bundle.putString("dept_name", dept_name)
                    bundle.putString("dept_id", dept_id)
                    bundle.putString("startDate", startDate)
                    bundle.putString("endDate", endDate)
                    bundle.putString("ajzt", ajzt)
                    arguments = bundle
                }
            return args
        }
    }


    override fun initParam() {
        super.initParam()
        // A missing bundle or key becomes "", so the later filter checks only have to handle empty
        // strings, never null.
        type = arguments?.getString("type") ?: ""
        dept_name = arguments?.getString("dept_name") ?: ""
        dept_id = arguments?.getString("dept_id") ?: ""
        ajzt = arguments?.getString("ajzt") ?: ""
        startDate = arguments?.getString("startDate") ?: ""
        endDate = arguments?.getString("endDate") ?: ""
    }

    override fun initView() {
        rrl_search.setOnClickListener {
        }

        // Clearing the box also clears the keyword filter and reloads from page 1, showing the
        // spinner at once instead of waiting for the request.
        iv_clear.setOnClickListener {
            keyword = ""
            et_search.setText(keyword)
            swipeLayout?.isRefreshing = true
            page = 1
            onRefreshData()
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Whitespace-only text counts as empty here, so typing only spaces keeps the clear
            // icon hidden.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    iv_clear.visibility =
                        if (editable.toString().trim()
                                .isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })
        // The keyword is read from the box untrimmed and is applied only on the search action, not
        // while typing. The listener returns false for the search action and true for any other
        // action, which marks those other actions as handled.
        et_search.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = et_search.text.toString()
                page = 1
                onRefreshData()

                //隐藏软键盘
                SoftKeyboardUtil.hideInput(requireContext())
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }

        //级别
        val spinnerItems = arrayListOf("全部", "一级", "二级", "三级", "四级", "五级")
        val spinnerAdapter =
            ArrayAdapter(requireContext(), R.layout.item_simple_spinner, spinnerItems)
        spinnerAdapter.setDropDownViewResource(R.layout.item_simple_spinner_dropdown)
        spinner_dj.adapter = spinnerAdapter
        spinner_dj.setSelection(0, false)
        spinner_dj.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Position 0 is the "all" entry and maps to an empty level, so no level filter is
                // sent. Positions 1 to 5 send the same number as text, for example position 3
                // sends "3".
                ajdj = if (position in 1..5) position.toString() else ""
                page = 1
                onRefreshData()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        //排序_spinner_sort
        val spinnerSort = arrayListOf("时间倒序", "时间正序")
        val spinnerSortAdapter =
            ArrayAdapter(requireContext(), R.layout.item_simple_spinner, spinnerSort)
        spinnerSortAdapter.setDropDownViewResource(R.layout.item_simple_spinner_dropdown)
        spinner_sort.adapter = spinnerSortAdapter
        spinner_sort.setSelection(0, false)
        spinner_sort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                sort = if (position == 1) "asc" else "desc"
                page = 1
                onRefreshData()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        iv_more.setOnClickListener {
            //更多筛选
            showSearchDialog()
        }

        // Tapping the tips bar drops the keyword, dates, type and department filters and reloads.
        // It keeps ajdj, sort, ajzt and czdx, so the spinner choices and the status passed in the
        // arguments still apply.
        rll_search_tips.setOnClickListener {
            //刷新界面
            rll_search_tips.visibility = View.GONE
            keyword = ""
            startDate = ""
            endDate = ""
            ajlx = ""
            dept_id = ""
            dept_name = ""
            et_search.setText(keyword)
            swipeLayout?.isRefreshing = true
            page = 1
            onRefreshData()
        }

        rv_list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        //默认空白页
        mAdapter.setEmptyView(
            EmptyView(
                context = requireContext(),
                callback = {
                    page = 1
                    onRefreshData()
                }
            )
        )
        //子条目点击事件
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Opens the details screen for the tapped row, using the row's id. The position comes
            // from the adapter, so it matches the record shown.
            ZhddDetailsActivity.start(rv_list.context, item.id)
        }

        mAdapter.loadMoreModule.run {
            // With this off, load-more does not start when the first page does not fill the
            // screen, so a short first page cannot trigger a request for page 2 on its own.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener {
                page++
                onRefreshData()
            }
        }

        // The spinner is shown before the first result arrives, and the mRequestEnd observer turns
        // it off.
        swipeLayout.isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.main_color))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            page = 1
            onRefreshData()
        }

        // Passing false leaves the department name, which may come from the arguments, out of the
        // tips text. The bar therefore appears at start only if a type or both dates are set.
        showTips(false)
    }

    override fun initData() {
        super.initData()

        viewModel.mListData.observe(this@JcjZdJqListFragment) {
            // A first-page result replaces the list, whether this is decided by the local page or
            // by the current value in the response. Any other page is appended. An empty first
            // page also shows a toast.
            if (page == 1 || it.current == 1) {
                if (it.records?.size == 0) {
                    EasyToast.DEFAULT.show("暂无该数据")
                }
                mAdapter.setList(it.records)
            } else {
                it.records?.let {
                    mAdapter.addData(it)
                }
            }
            tv_tj_count.text = it.total.toString()
            tv_tj_unit.text = "起"
            mAdapter.loadMoreModule.run {
                // Load-more stays on only while the last response brought records. For example,
                // after page 4 returns no records, loading stops until a refresh sets page back to
                // 1.
                isEnableLoadMore = !(it.records.isNullOrEmpty())
                loadMoreComplete()
            }
        }
        viewModel.mRequestEnd.observe(this@JcjZdJqListFragment) {
            swipeLayout?.isRefreshing = false
            // A second value of -1 means the request failed. The page goes back by one so the next
            // load-more asks for the same page again: a failed page 3 leaves page at 2, and the
            // next scroll increments it to 3. Page 1 is never decremented.
            if (it.second == -1) {
                if (page > 1) page--
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
        onRefreshData()
    }

    // Sends every current filter together with page as current. Each caller sets page first,
    // because the mListData observer decides between replace and append from page.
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
            dept_id = dept_id,
            ajzt = ajzt
        )
    }

    private fun showSearchDialog() {
        // The popup is prefilled with the current filters. Its callback overwrites them, shows the
        // tips bar including the department name, and reloads from page 1.
        XPopup.Builder(requireContext())
            .asCustom(
                WarnSearchPopupView(
                    requireContext(),
                    keyword,
                    startDate,
                    endDate,
                    ajlx,
                    dept_id,
                    dept_name
                ) { keyword, startDate, endDate, ajlx, dept_id, dept_name, jqsx ->
                    //筛选
                    this.keyword = keyword
                    // this. selects the fields, because the lambda parameters carry the same names
                    // as them.
                    this.startDate = startDate
                    this.endDate = endDate
                    this.ajlx = ajlx
                    this.dept_id = dept_id
                    this.dept_name = dept_name
                    showTips()
                    swipeLayout?.isRefreshing = true
                    page = 1
                    onRefreshData()
                }
            )
            .show()
    }

    // Joins the department name, the type label from Constant.JQLX and the date range, appending a
    // comma after each part, then removes the last comma. For example, a department and a type
    // give "dept,label". Dates are shown only when both ends are set.
    private fun showTips(isShowDeptName: Boolean = true) {
        val sb: StringBuilder = StringBuilder()
        if (isShowDeptName && !StringUtils.isEmpty(this.dept_name)) {
            sb.append(this.dept_name)
            sb.append(",")
        }
        if (!StringUtils.isEmpty(this.ajlx)) {
            sb.append(
                Constant.JQLX[this.ajlx]
            )
            sb.append(",")
        }
        if (!StringUtils.isEmpty(this.startDate) && !StringUtils.isEmpty(this.endDate)) {
            sb.append(startDate)
            sb.append("至")
            sb.append(endDate)
            sb.append(",")
        }
        if (sb.isNotEmpty()) {
            // Only the trailing comma is removed, since each appended part ends with exactly one
            // comma.
            sb.deleteCharAt(sb.toString().length - 1)
            rtv_search_tips.text = sb
            rll_search_tips.visibility = View.VISIBLE
            // When the bar is shown, the box mirrors the keyword. When no tips apply, the box is
            // cleared and the bar is hidden.
            et_search.setText(keyword)
        } else {
            et_search.setText("")
            rtv_search_tips.text = ""
            rll_search_tips.visibility = View.GONE
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_jcj_zd_jq_list

    // Created on first use, when initView attaches it to rv_list. It implements LoadMoreModule, so
    // loadMoreModule is available for paging.
    private val mAdapter: BaseQuickAdapter<ZnzhJqListData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ZnzhJqListData, BaseViewHolder>(R.layout.item_jcj_zd_jq_list), LoadMoreModule {
                override fun convert(holder: BaseViewHolder, item: ZnzhJqListData) {
                    //警情类型
                    val typeByAjlxId =
                        CommonUtils.getColorByAjlx(item.ajlx)
                    val viewText: RadiusTextView = holder.getView(com.galsafen.imlibrary.R.id.tv_type)
                    viewText.delegate.setBackgroundColor(resources.getColor(typeByAjlxId))
                    holder.setText(
                        com.galsafen.imlibrary.R.id.tv_type,
                        if (item.ajlxmc != null) item.ajlxmc else Constant.JQLX[item.ajlx]
                    )

                    holder.setText(com.cn.talrovo.chinafree.yyjc.R.id.tv_level, item.ajdjbh).setTextColor(
                        com.cn.talrovo.chinafree.yyjc.R.id.tv_level,
                        resources.getColor(typeByAjlxId)
                    ).setTextColor(
                        R.id.tv_level_tips,
                        resources.getColor(typeByAjlxId)
                    )
                    // The title joins the area name and the address, each passed through
                    // StringUtils.getNoNullString first.
                    holder.setText(
                        com.galsafen.imlibrary.R.id.tv_title,
                        StringUtils.getNoNullString(item.jg_area_name) + StringUtils.getNoNullString(
                            item.sfdz
                        )
                    )
                    // Coordinates are shown only when both are present, each passed through
                    // ConvertUtils.saveDecimals with 6. If either one is missing, a fixed
                    // placeholder text is shown instead.
                    holder.setText(
                        com.galsafen.im_middleware.R.id.tv_address,
                        if (item.gis_x.isNullOrEmpty() || item.gis_y.isNullOrEmpty()) "无经纬度数据" else "${
                            ConvertUtils.saveDecimals(6, item.gis_x)
                        },${ConvertUtils.saveDecimals(6, item.gis_y)}"
                    )
                    holder.setText(
                        com.cn.talrovo.chinafree.yyjc.R.id.tv_describe,
                        StringUtils.getNoNullString(item.swqk)
                    ).setText(com.galsafen.imlibrary.R.id.tv_time, item.bjsj)


                    // The response-level text is built from a Roman numeral conversion of xydjdm,
                    // and setGone with true then hides the view in every row.
                    holder.setText(
                        R.id.tv_xydj,
                        "已启动" + CommonUtils.getRomanNumeralByNumber(item.xydjdm) + "级响应"
                    ).setGone(R.id.tv_xydj, true)

                    // The icon comes from the same type code as the colours, with the second
                    // argument set to true.
                    holder.setImageResource(R.id.iv_ajlx, CommonUtils.getIconByAjlx(item.ajlx, true))
                    //警情状态
                    val tvStatus: RadiusTextView = holder.getView(com.cn.talrovo.chinafree.yyjc.R.id.tv_status)

                    // The state name from the record is preferred. Otherwise the label comes from
                    // the state code, with a null code looked up as "".
                    tvStatus.text = item.ajztmc?:Constant.getPoliceStateTextByCode(item.ajztbh?:"")
                    // The badge is hidden when neither source gives text, but its colour is still
                    // set by the branches below.
                    tvStatus.visibility = if (tvStatus.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // The badge colour depends on the state. Returning to the team shows grey when
                    // SFJQGDWYCL is set and the main colour otherwise. Closed, transferred and
                    // other states show grey. In-progress states show the main colour. Received
                    // and released states show orange. Any other code shows grey.
                    if (item.ajztbh == Constant.LocationType.AJZT_RETURN_TEAM.flag) {
                        // FunConfigConstant.SFJQGDWYCL is read on each bind, so a change to it
                        // shows on rows bound after the change.
                        if (FunConfigConstant.SFJQGDWYCL) {
                            tvStatus.delegate.setStrokeColor(Color.parseColor("#C1C1C1"))
                                .setTextColor(Color.parseColor("#C1C1C1"))
                        } else {
                            tvStatus.delegate.setStrokeColor(
                                ContextCompat.getColor(context, R.color.main_color)
                            ).setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.main_color
                                )
                            )
                        }

                    } else if (item.ajztbh == Constant.LocationType.AJZT_CLOSE_CASE.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_TRANSITION.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_OTHER.flag) {
                        tvStatus.delegate.setStrokeColor(
                            Color.parseColor("#C1C1C1")
                        ).setTextColor(
                            Color.parseColor("#C1C1C1")
                        )
                    } else if (item.ajztbh == Constant.LocationType.AJZT_SET_OUT.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_BE_PRESENT.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_OPEN.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_WATER_START.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_CONTROL.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_EXTINGUISH.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_CLEAN_SITE.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_RETURN.flag) {
                        tvStatus.delegate.setStrokeColor(
                            ContextCompat.getColor(context, R.color.main_color)
                        ).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_color
                            )
                        )
                    } else if (item.ajztbh == Constant.LocationType.AJZT_RECEIVE_ALARM.flag
                        ||item.ajztbh == Constant.LocationType.AJZT_RELEASE.flag) {
                        tvStatus.delegate.setStrokeColor(
                            Color.parseColor("#FF7800")
                        ).setTextColor(
                            Color.parseColor("#FF7800")
                        )
                    } else {
                        tvStatus.delegate.setStrokeColor(
                            Color.parseColor("#C1C1C1")
                        ).setTextColor(
                            Color.parseColor("#C1C1C1")
                        )
                    }

                    // Requests a new layout pass after the text and colour changes, so the badge
                    // is measured again for its new text.
                    tvStatus.requestLayout()
                }
            }
    }
}
