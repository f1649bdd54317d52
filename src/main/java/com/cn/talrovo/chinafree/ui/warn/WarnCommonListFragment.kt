/*
 * Shows one tab's paged list of CJXXData records and lets the user filter it by keyword, date
 * range, ajlx and department. The filter values live in fields of the fragment. Every request
 * (first load, pull-to-refresh, load-more, keyboard search, popup search, clear) sends them with
 * tabPosition to WarnViewModel.queryCJInfo. Results come back through the mCJXXInfoList LiveData:
 * page 1 replaces the list and later pages are appended. The two RxBus events reload the list at
 * once while the fragment is visible; otherwise the reload is held until onResume.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.SaveZqXxEvent
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.WarnSearchPopupView
import com.cn.talrovo.chinafree.znzh.utils.SoftKeyboardUtil
import com.haoge.easyandroid.easy.EasyDimension
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_map.data.endAddressZT
import com.vincent.abcl.librarybase.event.RxBus
import kotlinx.android.synthetic.main.fragment_warn_common_list.*

/**
 * 警情调度 通用列表Fragment
 */
class WarnCommonListFragment : CoreBaseFragment() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_warn_common_list
    }

    companion object {
        /**
         * Stores the tab index under "index"; onCreate reads it back into tabPosition, which is
         * the first argument of every query this fragment makes.
         */
        fun newInstance(index: Int): WarnCommonListFragment {
            val fragment = WarnCommonListFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Last page received from the view model; its current number decides the next load-more page,
    // and while it is null load-more asks for page 1.
    private var mPageData: PageEntity<CJXXData>? = null
    // Set when a bus event arrives while the fragment is not visible; onResume runs the held
    // reload and resets it.
    private var needUpdate = false
    var tabPosition = 0

    val viewModel: WarnViewModel by viewModels()

    // The filter fields that follow are passed unchanged to every query; an empty value only
    // matters when building the tip text, where it is skipped.
    private var startDate = ""       //接警开始时间
    private var endDate = ""         //接警结束时间
    private var ajlx = ""            //案件类型
    private var dept_id = ""         //委托单位/部门
    private var dept_name = ""         //委托单位/部门
    private var keyword = ""     //搜索内容
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs arguments, which newInstance always sets; a fragment created without a bundle
        // throws here.
        this.tabPosition = arguments?.getInt("index", 0)!!
        dept_id = ""
        dept_name = ""
    }

    override fun initView() {
        rll_search_more.visibility = View.VISIBLE
        rrl_search.setOnClickListener {
            showSearchDialog()
        }
        // Resets every filter, hides the tip bar and reloads; emptying et_search also hides this
        // icon through the text watcher.
        iv_clear.setOnClickListener {
            keyword = ""
            startDate = ""
            endDate = ""
            ajlx = ""
            dept_id = ""
            dept_name = ""
            rll_tips.visibility = View.GONE
            et_search.setText(keyword)
            swipeLayout?.isRefreshing = true
            getData()
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The clear icon shows only when the trimmed text is non-empty, so text made
                    // only of spaces keeps it hidden.
                    iv_clear.visibility =
                            if (it.toString().trim().isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword filter changes only on the IME search action, so typing alone does
                // not alter the query.
                keyword = et_search.text.toString()
                // The spinner is started here and stopped by the mCJXXInfoList or mRequestEnd
                // observer when the request ends.
                swipeLayout?.isRefreshing = true
                getData()
                SoftKeyboardUtil.hideInput(requireActivity())
                false
            } else {
                true
            }
        }
        rll_tips.setOnClickListener {
            rll_tips.visibility = View.GONE
            // Tapping the tip bar removes all filters by reusing the clear icon's handler.
            iv_clear?.performClick()
        }
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = mAdapter
        // Load-more is not triggered while the items do not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Asks for the page after the last one received; for example, after page 2 arrives the
            // next scroll to the end requests page 3.
            viewModel.queryCJInfo(tabPosition,
                mPageData?.let { it.current + 1 } ?: 1, startDate = startDate, endDate = endDate,
                ajlx = ajlx, deptId = dept_id, keyword = keyword)
        }
        mAdapter.setEmptyView(EmptyView(requireContext()) {
            swipeLayout?.isRefreshing = true
            getData()
        })
        swipeLayout.isRefreshing = true
        swipeLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.main_color
            )
        )
        swipeLayout.setOnRefreshListener {
            // Refresh always asks for page 1, so the observer replaces the list instead of
            // appending.
            viewModel.queryCJInfo(tabPosition, 1, startDate = startDate, endDate = endDate,
                ajlx = ajlx, deptId = dept_id, keyword = keyword)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Opens the detail screen for the tapped record by its id.
            NewCaseDetailsActivity.start(item.id, requireContext())
        }
    }

    // Built lazily on first use in initView; the LoadMoreModule interface is what gives it a
    // loadMoreModule.
    private val mAdapter by lazy {
        object : BaseQuickAdapter<CJXXData, BaseViewHolder>(R.layout.item_history), LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: CJXXData) {

                // The describe line adds trapped people and burning area unless the value is
                // exactly 0, and adds the backup number only when it is present.
                helper.setText(R.id.tv_title, "${StringUtils.getNoNullString(item.sfdz)}  ")
                    .setText(
                        R.id.tv_address,
                        if (item.bz.isNullOrEmpty()) "无定位数据" else item.bz!!
                    )
                    .setText(
                        R.id.tv_describe,
                        "发生${item.ajlxmc}" + (
                                if (item.rybks == null || item.rybks != 0) ",被困人数" + item.rybks + "人" else ""
                                ) +
                            (if (item.rsmj == null || item.rsmj != 0) ",燃烧面积" + item.rsmj + "㎡" else "") +
                            (if (item.byhm.isNullOrEmpty()) "" else ",备用报警号码：" + item.byhm)
                    )
                    .setText(R.id.tv_type, item.bjsj)
                // Uses the status name from the record if there is one; otherwise it looks the
                // name up from the status code.
                val ajztmc = item.ajztmc ?: Constant.getPoliceStateTextByCode(item.ajztbh)
                helper.setText(R.id.tv_level, ajztmc)
                // When zy is true, the reinforcement icon is shown and the status label moves to a
                // 34dp left margin so it sits next to the icon; otherwise the icon is gone and the
                // margin is 10dp.
                if (item.zy ?: false) {
                    helper.setVisible(R.id.iv_reinforcements, true)
                    val it = helper.getView<TextView>(R.id.tv_level)
                    val lp = it.layoutParams as? RelativeLayout.LayoutParams
                    lp?.leftMargin = EasyDimension.withDIP(34f).toPX().toInt()
                    it.layoutParams = lp
                } else {
                    helper.setGone(R.id.iv_reinforcements, true)
                    val it = helper.getView<TextView>(R.id.tv_level)
                    val lp = it.layoutParams as? RelativeLayout.LayoutParams
                    lp?.leftMargin = EasyDimension.withDIP(10f).toPX().toInt()
                    it.layoutParams = lp
                }
                //根据类型加载icon赋值
                val index = when (item.ajlx) {
                    "10000" -> 1
                    "20000" -> 2
                    "30000" -> 3
                    "40000" -> 4
                    "50000" -> 5
                    else -> 6
                }
                // Each ajlx code maps to a slot in endAddressZT, for example "30000" gives
                // endAddressZT[3]; any other code, null included, uses slot 6.
                helper.itemView.findViewById<TextView>(R.id.tv_title)
                    .setCompoundDrawablesWithIntrinsicBounds(endAddressZT[index], 0, 0, 0)
                // A status code not matched by any branch shows grey.
                when (item.ajztbh) {
                    // The return-team status uses the #C1C1C1 style of the closed states when the
                    // SFJQGDWYCL flag is set, and main_color otherwise.
                    Constant.LocationType.AJZT_RETURN_TEAM.flag -> {
                        if (FunConfigConstant.SFJQGDWYCL) {
                            helper.getView<RadiusTextView>(R.id.tv_level).delegate
                                .setStrokeColor(Color.parseColor("#C1C1C1"))
                                .setTextColor(Color.parseColor("#C1C1C1"))
                            helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                        } else {
                            helper.getView<RadiusTextView>(R.id.tv_level).delegate
                                .setStrokeColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.main_color
                                    )
                                )
                                .setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.main_color
                                    )
                                )
                            helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                        }
                    }
                    Constant.LocationType.AJZT_CLOSE_CASE.flag,
                    Constant.LocationType.AJZT_TRANSITION.flag,
                    Constant.LocationType.AJZT_OTHER.flag -> {
                        helper.getView<RadiusTextView>(R.id.tv_level).delegate
                            .setStrokeColor(Color.parseColor("#C1C1C1"))
                            .setTextColor(
                                Color.parseColor("#C1C1C1")
                            )
                        helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                    }
                    Constant.LocationType.AJZT_SET_OUT.flag,
                    Constant.LocationType.AJZT_BE_PRESENT.flag,
                    Constant.LocationType.AJZT_OPEN.flag,
                    Constant.LocationType.AJZT_WATER_START.flag,
                    Constant.LocationType.AJZT_CONTROL.flag,
                    Constant.LocationType.AJZT_EXTINGUISH.flag,
                    Constant.LocationType.AJZT_CLEAN_SITE.flag,
                    Constant.LocationType.AJZT_RETURN.flag -> {
                        helper.getView<RadiusTextView>(R.id.tv_level).delegate
                            .setStrokeColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.main_color
                                )
                            )
                            .setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.main_color
                                )
                            )
                        helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                    }
                    Constant.LocationType.AJZT_RECEIVE_ALARM.flag,
                    Constant.LocationType.AJZT_RELEASE.flag -> {
                        helper.getView<RadiusTextView>(R.id.tv_level).delegate
                            .setStrokeColor(Color.parseColor("#FF7800"))
                            .setTextColor(Color.parseColor("#FF7800"))
                        helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                    }
                    else -> {
                        helper.getView<RadiusTextView>(R.id.tv_level).delegate
                            .setStrokeColor(Color.parseColor("#C1C1C1"))
                            .setTextColor(Color.parseColor("#C1C1C1"))
                        helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Puts the load-more footer in its loading state before the first response arrives.
        mAdapter.loadMoreModule?.loadMoreToLoading()
        //监听业务数据
        viewModel.mCJXXInfoList.observe(this) {
            this.mPageData = it
            swipeLayout?.isRefreshing = false
            // An empty or null page clears the whole list and turns load-more off, whatever page
            // was requested.
            if (it.data.isNullOrEmpty()) {
                mAdapter.setList(mutableListOf())
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                if (it.current == 1) {
                    mAdapter.setList(it.data!!.toMutableList())
                } else {
                    mAdapter.addData(it.data!!.toMutableList())
                }
                // More pages are allowed while the rows loaded so far are fewer than total; for
                // example, with size 10 and total 25, page 2 gives 20 < 25 so load-more stays on,
                // and page 3 gives 30 so it turns off.
                mAdapter.loadMoreModule?.isEnableLoadMore = it.current * it.size < it.total
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        viewModel.mRequestEnd.observe(this) {
            swipeLayout?.isRefreshing = false
            // Only a second value of -1 in the emitted pair marks the load-more footer as failed;
            // any other value only stops the spinner.
            if (it.second == -1) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        // Both bus events follow the same rule: reload now if the fragment is visible, otherwise
        // set needUpdate for onResume.
        viewModel.add(RxBus.toObservable(SaveZqXxEvent::class.java).subscribe {
            if (isVisibleToUser)
                getData()//如果不可见更新数据，等可见之后刷新
            else
                needUpdate = true
        })

        viewModel.add(RxBus.toObservable(UpdateZqXxEvent::class.java).subscribe {
            if (isVisibleToUser)
                getData()//如果不可见更新数据，等可见之后刷新
            else
                needUpdate = true
        })
    }

    private fun getData() {
        // Sends no page number, unlike the refresh and load-more calls, so the page used is
        // queryCJInfo's default.
        viewModel.queryCJInfo(tabPosition, startDate = startDate, endDate = endDate,
            ajlx = ajlx, deptId = dept_id, keyword = keyword)
    }

    override fun onResume() {
        super.onResume()
        // Runs the reload held back by a bus event that arrived while the fragment was not
        // visible, then clears the flag so it runs only once.
        if (needUpdate) {
            getData()
            needUpdate = false
        }
    }

    private fun showSearchDialog() {
        // The popup starts with the current filters. Its callback replaces all six of them, shows
        // the keyword in et_search, rebuilds the tip bar and reloads.
        val popup = WarnSearchPopupView(
            requireContext(),
            keyword,
            startDate,
            endDate,
            ajlx,
            dept_id,
            dept_name
        ) { k, s, e, a, i, n ->
            keyword = k
            startDate = s
            endDate = e
            ajlx = a
            dept_id = i
            dept_name = n
            // Each part is written with a leading comma, and the first comma is removed later; for
            // example, dept "A" plus a date range gives "A,s至e".
            var tip = StringBuilder()
            if (!StringUtils.isEmpty(dept_name)) {
                tip.append(",").append(dept_name)
            }
            if (!StringUtils.isEmpty(ajlx)) {
                // The tip shows the label from Constant.JQLX for the chosen ajlx code, not the
                // code itself.
                tip.append(",").append(Constant.JQLX[ajlx])
            }
            // The date range goes into the tip only when both ends are set.
            if (
                !StringUtils.isEmpty(startDate)
                &&
                !StringUtils.isEmpty(endDate)
            ) {
                tip.append(",")
                    .append(startDate)
                    .append("至")
                    .append(endDate)
            }

            et_search.setText(keyword)
            // When no filter part was added, the tip bar keeps the visibility it already had.
            if (tip.isNotEmpty()) {
                tip.deleteCharAt(0)
                tv_tips.text = tip.toString()
                rll_tips.visibility = View.VISIBLE
            }
            swipeLayout?.isRefreshing = true
            getData()
        }

        XPopup.Builder(requireContext())
                .asCustom(popup)
                .show()
    }
}
