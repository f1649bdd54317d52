/*
 * Shows a pull-to-refresh call log list, optionally limited to one number, and lets the user start
 * a voice or video call from a row. getData passes number, pageIndex and keyword to
 * CallRecordsListViewModel, and the results return through the listData and mRequestEnd LiveData
 * observed in initData. pageIndex is shared state: onResume and the clear button set it to 1,
 * load-more increments it, and the listData observer reads it to choose between replacing and
 * appending rows. Views are found with requireView, so initView and initData must run after the
 * layout from initContentView is inflated.
 */
package com.talrovo.pnas

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrovo.pnas.util.DateUtil
import com.syvivel.api.TrunkingCallLog
import com.syvivel.pnaslibraryapi.PnasContactUtil
import com.vincent.abcl.library_core.base.CoreBaseFragment

/**
 * The no-argument constructor leaves number empty, which the view model takes as a request for the
 * whole call log instead of one number's entries.
 */
class CallRecordsListFragment : CoreBaseFragment {
    val number: String

    constructor() : super() {
        number = ""
    }

    constructor(number: String) : super() {
        this.number = number
    }

    /**
     * Scoped to this fragment, so the view model survives configuration changes but not removal of
     * the fragment.
     */
    val viewModel: CallRecordsListViewModel by viewModels()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_call_records_list
    }

    /**
     * In the code here keyword is only ever set to the empty string, so every load is unfiltered.
     */
    private var keyword = ""
    private var pageIndex = 1
    override fun initView() {


        requireView().findViewById<RadiusLinearLayout>(R.id.rrl_search).setOnClickListener {

        }
        // Clearing resets the filter and goes back to page 1. The spinner is turned on by hand
        // because the reload does not come from a swipe gesture.
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            keyword = ""
            pageIndex = 1
            val tvSearch = requireView().findViewById<TextView>(R.id.tv_search)
            tvSearch.text = "点击筛选"
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
                ?.let {
                    it.isRefreshing = true
                }
            getData()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list)
            .let { it.layoutManager = LinearLayoutManager(context) }
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter

        // Stops the adapter from firing load-more on its own when the first page is too short to
        // fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The page is incremented before fetching so that the listData observer appends the
            // result instead of replacing the list.
            pageIndex++
            getData()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).apply {
            isRefreshing = true
            setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_color
                )
            )

        }


        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            getData()
        }
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = mAdapter.getItem(position)
        }

        // Taps on these child views reach setOnItemChildClickListener only after they are
        // registered here.
        mAdapter.addChildClickViewIds(R.id.iv_call_voice, R.id.iv_call_video)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            when (view.id) {
                R.id.iv_call_voice -> {
                    PnasManager.call(bean.number, false)
                }

                R.id.iv_call_video -> {
                    PnasManager.call(bean.number, true)
                }
            }
        }
    }

    /**
     * Created lazily on first access in initView. It mixes in LoadMoreModule so that
     * loadMoreModule is available for the paging calls.
     */
    private val mAdapter: BaseQuickAdapter<TrunkingCallLog, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TrunkingCallLog, BaseViewHolder>(
            R.layout.item_call_records_list
        ), LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: TrunkingCallLog) {
               // Group numbers get the group icon, and all other numbers get the single-contact
               // icon.
               helper.setImageResource(
                        R.id.iv_head,
                        if (PnasContactUtil.getInstance().isGroupNumber(item.number))
                            R.mipmap.contact_group_call_detail
                        else
                            R.mipmap.contact_single_call_detail
                    )
                // The call type description alone decides between the video label and the voice
                // label.
                val textInfo = if (PnasManager.isVideoByCallTypeDesc(item.optCallTypeDesc)) {
                    "[视频通话]"
                } else {
                    "[语音通话]"
                }
                // A null number prints as the text "null" in this label.
                val name = (item.name ?: "") + "(" + item.number + ")"
                helper
                    .setText(R.id.tv_name, name)
                    .setText(R.id.tv_content, textInfo)
                helper.setText(R.id.tv_time, DateUtil.getStandByTime(item.date))
            }
        }
    }

    override fun initData() {
        super.initData()

        // Observed with the fragment itself as lifecycle owner. Every delivery stops the refresh
        // spinner first.
        viewModel.listData.observe(this) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            // A null or empty result clears all rows and switches load-more off.
            if (it.isNullOrEmpty()) {
                mAdapter.setList(ArrayList())
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {

                // Page 1 replaces the list; later pages append. Refresh and the database-change
                // callback do not reset pageIndex, so after a load-more their reloads append
                // instead of replacing.
                if (pageIndex == 1) {
                    mAdapter.setList(it.toMutableList())
                } else {
                    mAdapter.addData(it.toMutableList())
                }
                // Load-more is switched off after each non-empty result as well, so a later page
                // is requested only if something enables it again.
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                mAdapter.loadMoreModule?.loadMoreComplete()
            }

        }
        // Ends the spinner when a request finishes. A second component of -1 marks the pending
        // load-more as failed, and other values change nothing else.
        viewModel.mRequestEnd.observe(this) {

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            when (it.second) {
                -1 -> {
                    mAdapter.loadMoreModule?.loadMoreFail()
                }
            }
        }

        // Reloads on call log database changes with the current pageIndex and keyword.
        PnasManager.callLogConversationDataBaseChangedCallbackEvent.observe(this){
            getData()
        }
    }

    private fun getData() {
        viewModel.getCallRecordsList(number, pageIndex, keyword)
    }

    /**
     * Reloads every time the fragment returns to the foreground, from page 1 with the current
     * keyword.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        getData()
    }


}
