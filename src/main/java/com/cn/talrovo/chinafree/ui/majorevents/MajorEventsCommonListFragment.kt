/*
 * Shows a paged, pull-to-refresh list of HdListData items for one tab, whose index arrives in the
 * arguments and becomes tabPosition. Every load goes through getData, which asks
 * MajorEventsViewModel.queryCJInfo for a page. Results come back through the mHdInfoList observer,
 * which replaces the list on page 1 and appends on later pages, while mRequestEnd reports
 * failures. currentPage is shared state: the refresh, search, clear, RxBus and report-popup paths
 * reset it to 1 before calling getData, and load-more increments it. Tapping an item opens either
 * the report popup or the details screen, depending on bbcount.
 */
package com.cn.talrovo.chinafree.ui.majorevents

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.event.SaveZqXxEvent
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.MainActivity
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsDetailsActivity
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.MajorEventsReportingPopupView
import com.cn.talrovo.chinafree.widget.MajorEventsSearchPopupView
import com.cn.talrovo.chinafree.znzh.utils.SoftKeyboardUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.HdListData
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.functions.Consumer

class MajorEventsCommonListFragment : CoreBaseFragment() {
    /**
     * Keeps the last popup built by showReportDialog referenced; each call replaces it.
     */
    private var reportingPopupView: CenterPopupView? = null
    val viewModel: MajorEventsViewModel by viewModels()
    /**
     * Set when a save or update event arrives while the fragment is not visible to the user;
     * onResume consumes it.
     */
    private var needUpdate = false

    private var startDate = ""
    private var endDate = ""
    private var ajlx = ""
    private var keyword = ""

    /**
     * One-based page number sent with each request. The list observer reads it to choose between
     * replacing and appending.
     */
    private var currentPage = 1

    var tabPosition = 0

    companion object {
        /**
         * Stores index under "index"; onCreate reads it back into tabPosition, which selects the
         * tab in every queryCJInfo call.
         */
        fun newInstance(index: Int): MajorEventsCommonListFragment{
            val fragment = MajorEventsCommonListFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_major_events_common_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without an arguments bundle; a bundle lacking
        // the key yields 0.
        tabPosition = arguments?.getInt("index",0)!!
    }

    override fun initView() {
        view!!.findViewById<RadiusLinearLayout>(R.id.rrl_search).setOnClickListener {
        }

        // Resets the keyword and all filter fields, then reloads from page 1 with the refresh
        // spinner showing. Setting the empty text also fires the TextWatcher below, which hides
        // this clear icon.
        view!!.findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            keyword = ""
            startDate = ""
            endDate = ""
            ajlx = ""
            view!!.findViewById<EditText>(R.id.et_search).setText(keyword)
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
            currentPage = 1
            getData()
        }

        view!!.findViewById<EditText>(R.id.et_search).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Whitespace-only input counts as empty, so the clear icon shows only for text with
            // visible characters.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    view!!.findViewById<ImageView>(R.id.iv_clear).visibility =
                        if (it.toString().trim().isEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        })

        view!!.findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyword is taken exactly as typed, without trimming, and the search restarts
                // at page 1 before the keyboard is hidden.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    keyword = view!!.findViewById<EditText>(R.id.et_search).text.toString()
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
                    currentPage = 1
                    getData()
                    SoftKeyboardUtil.hideInput(requireActivity())
                    return false
                }
                return true
            }

        })

        view!!.findViewById<RadiusLinearLayout>(R.id.rll_tips).setOnClickListener {
            // Hides the tip bar and reuses the clear icon's handler, so the reset logic lives in
            // one place.
            view!!.findViewById<RadiusLinearLayout>(R.id.rll_tips).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_clear)?.performClick()
        }

        view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))

        // Load more is not offered while the first page does not fill the list.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The page advances before the request. A failed load steps currentPage back, so a
            // retry asks for the same page again.
            currentPage += 1
            getData()
        }

        // The spinner is turned on here for the first load; both observers in initData turn it off
        // when a response or a failure arrives.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.main_color))
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setOnRefreshListener {
                currentPage = 1
                getData()
            }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            // bbcount is compared as a string: exactly "0" opens the report popup for this id, and
            // any other value, null included, opens the details screen.
            if (bean.bbcount == "0") {
                showReportDialog(bean.id)
                //未报备
            } else {
                MajoEventsDetailsActivity.start(bean.id, requireContext())
                //已报备
            }
        }
    }

    override fun initData() {
        super.initData()
        // Example: page 1 returns 10 items, so the list is replaced and load more is enabled; page
        // 2 then returns nothing, so the 10 items stay and load more is switched off.
        // loadMoreComplete runs in every branch to end the footer's loading state.
        viewModel.mHdInfoList.observe(this, Observer {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            if (currentPage == 1) {
                if (it.isNullOrEmpty()) {
                    mAdapter.setNewData(arrayListOf())
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                } else {
                    mAdapter.setNewData(it.toMutableList())
                    mAdapter.loadMoreModule?.isEnableLoadMore = true

                }
            } else {
                if (it.isNullOrEmpty()) {
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                } else {
                    mAdapter.addData(it.toMutableList())
                    mAdapter.loadMoreModule?.isEnableLoadMore = true

                }
            }
            mAdapter.loadMoreModule?.loadMoreComplete()

        })

        viewModel.mRequestEnd.observe(this, Observer {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            // A second value of -1 marks a failed request. The guard keeps currentPage from
            // dropping below 1, and the footer switches to its failure state.
            if (it.second == -1) {
                if (currentPage > 1) currentPage--
                mAdapter.loadMoreModule?.loadMoreFail()

            }

        })

        // Both events follow the same rule: reload from page 1 right away if isVisibleToUser,
        // otherwise defer the reload to onResume through needUpdate. Each subscription is handed
        // to viewModel.add.
        viewModel.add(
            RxBus.toObservable(SaveZqXxEvent::class.java)
                .subscribe(Consumer {
                    if (isVisibleToUser) {
                        // 更新数据
                        currentPage = 1
                        getData()
                    } else {
                        needUpdate = true
                    }

                })
        )

        viewModel.add(
            RxBus.toObservable(UpdateZqXxEvent::class.java)
                .subscribe(Consumer {
                    if (isVisibleToUser) {
                        // 更新数据
                        currentPage = 1
                        getData()
                    } else {
                        needUpdate = true
                    }
                }))

        // Initial load for this tab, starting from the first page.
        currentPage = 1
        getData()
    }

    private fun getData() {
        // Only tabPosition, currentPage and keyword go into the request.
        viewModel.queryCJInfo(tabPosition, currentPage, keyword)
    }

    /**
     * Created lazily on first use in initView. Implementing LoadMoreModule gives it the
     * loadMoreModule that drives paging.
     */
    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<HdListData, BaseViewHolder>(R.layout.item_major_events),
            LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: HdListData) {
                // Title example: djmc "A", lxmc "B", mc "C" gives "【A-B】C". With djmc null or
                // empty, the dash is dropped and the title is "【B】C".
                helper
                    .setText(
                        R.id.tv_title,
                        "【" + (if (item.djmc.isNullOrEmpty()) "" else item.djmc + "-") + StringUtils.getNoNullString(
                            item.lxmc
                        ) + "】" + StringUtils.getNoNullString(item.mc)
                    )
                    .setText(
                        R.id.tv_address,
                        if (item.dz.isNullOrEmpty()) "无地址信息" else item.dz
                    )
                    .setText(R.id.tv_describe, StringUtils.getNoNullString(item.nr))
                    .setText(R.id.tv_kssj, StringUtils.getNoNullString(item.kssj))
                    .setText(R.id.tv_jssj, StringUtils.getNoNullString(item.jssj))
                    .setText(
                        R.id.tv_level,
                        StringUtils.getNoNullString(item.ztmc)
                    )
                    .setText(R.id.tv_bbzt, if (item.bbcount == "0") "未报备" else "已报备")

                // The listener is set on every bind, so a recycled row always reports the item it
                // currently shows, whatever its bbcount.
                helper.getView<RadiusTextView>(R.id.tv_bbzt).setOnClickListener {
                    showReportDialog(item.id)
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // needUpdate is cleared only after the reload is requested. currentPage is reset here, so
        // the reload replaces the list from the first page.
        if (needUpdate) {
            currentPage = 1
            getData()
            needUpdate = false
        }
    }

    private fun showSearchDialog() {
        //筛选弹窗
        XPopup.Builder(requireContext())
            .asCustom(
                MajorEventsSearchPopupView(
                    requireContext(),
                    keyword,
                    startDate,
                    endDate,
                    ajlx
                ) { keyword, startDate, endDate, ajlx ->
                    this@MajorEventsCommonListFragment.keyword = keyword
                    this@MajorEventsCommonListFragment.startDate = startDate
                    this@MajorEventsCommonListFragment.endDate = endDate
                    this@MajorEventsCommonListFragment.ajlx = ajlx

                    val tips = StringBuilder()

                    if (!StringUtils.isEmpty(this@MajorEventsCommonListFragment.ajlx)) {
                        tips.append(Constant.JQLX[this@MajorEventsCommonListFragment.ajlx]).append(",")

                    }

                    if (!StringUtils.isEmpty(this@MajorEventsCommonListFragment.startDate)) {
                        tips.append(this@MajorEventsCommonListFragment.startDate).append(",")
                    }

                    if (!StringUtils.isEmpty(this@MajorEventsCommonListFragment.endDate)) {
                        tips.append(this@MajorEventsCommonListFragment.endDate).append(",")
                    }

                    if (!StringUtils.isEmpty(this@MajorEventsCommonListFragment.keyword)) {
                        tips.append(this@MajorEventsCommonListFragment.keyword).append(",")
                    }

                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
                    getData()

                }).show()
    }

    fun showReportDialog(id: String) {
        // The cast throws ClassCastException unless the host activity is MainActivity. The
        // callback reloads from page 1 only when the popup returns "1"; any other value leaves the
        // list as it is.
        reportingPopupView = MajorEventsReportingPopupView(AppManager.currentActivity(), requireActivity() as MainActivity, id, viewModel) {
            if(it=="1"){
                currentPage = 1
                getData()
            }
        }

        // Both size limits are measured against AppManager.currentActivity() rather than this
        // fragment's own activity.
        XPopup.Builder(AppManager.currentActivity())
            .maxHeight((XPopupUtils.getScreenHeight(AppManager.currentActivity()) * 0.8f).toInt())//屏幕高度的80%
            .maxWidth((XPopupUtils.getWindowWidth(AppManager.currentActivity()) * 0.9f).toInt())//屏幕宽度的90%
            .asCustom(reportingPopupView)
            .show()
    }

}
