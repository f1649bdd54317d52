/*
 * Shows a paged, pull-to-refresh list of the operation history for one record, keyed by layer_id,
 * data_id and czlx taken from the arguments that newInstance sets. Every load goes through
 * refreshData, which asks the view model for the current page. Results arrive on listData and
 * request completion on mRequestEnd. page is shared state: swipe-refresh and the empty view reset
 * it to 1, load-more increments it, and a failed request steps it back. Page 1 replaces the list,
 * while later pages are appended.
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentSjjgDataHistoryBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgDataHistoryBean
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment

class SjcjSjjgDataHistoryFragment : CoreBaseFragment() {

    private lateinit var mVB: FragmentSjjgDataHistoryBinding
    private val mVM by viewModels<SjcjSjjgDataHistoryViewModel>()

    private var title: String = ""
    private var layer_id: String = ""
    private var data_id: String = ""
    private var czlx: String = ""

    var page = 1

    private val mAdapter: SjcjSjjgDataHistoryAdapter by lazy { SjcjSjjgDataHistoryAdapter(R.layout.item_sjcj_sjjg_data_history) }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_sjjg_data_history

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVB = FragmentSjjgDataHistoryBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        // Missing arguments fall back to empty strings, which are still passed on to loadData.
        layer_id = arguments?.getString("layer_id") ?: ""
        data_id = arguments?.getString("data_id") ?: ""
        czlx = arguments?.getString("czlx") ?: ""
    }


    override fun initView() {
        if (title.isEmpty()) {
            title = "历史操作记录"
        }
        mVB.commonHeader.tvTitle.text = title
        mVB.commonHeader.titleToolbar.title = ""
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }


        mVB.llSearch.setOnClickListener {

        }

        mVB.rvList.layoutManager = LinearLayoutManager(requireContext())
        mVB.rvList.adapter = mAdapter
        // Load-more is not triggered when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // page is advanced before the request, and the mRequestEnd observer steps it back if
            // that request fails.
            page++
            refreshData()
        }
        mAdapter.setEmptyView(EmptyView(requireContext()) {
            mVB.swipeLayout?.isRefreshing = true
            page = 1
            refreshData()
        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
        }


        mVB.swipeLayout.setColorSchemeColors(Color.argb(255, 47, 223, 189))
        mVB.swipeLayout.setOnRefreshListener {
            page = 1
            refreshData()
        }
    }

    override fun initData() {
        super.initData()
        mVM.mRequestEnd.observe(this) { pair ->
            mVB.swipeLayout?.isRefreshing = false
            // A second value of -1 marks a failed request. For example, a failed fetch of page 3
            // restores page to 2, so the next load-more asks for page 3 again.
            if (pair.second == -1) {
                if (page > 1) page--
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }

        mVM.listData.observe(this) {
            mVB.swipeLayout?.isRefreshing = false
            // A null or empty result means there are no more pages. On page 1 it also clears the
            // list so that the empty view shows. Load-more is turned off in both cases.
            if (it.isNullOrEmpty()) {
                if (page == 1) {
                    mAdapter.setList(ArrayList<SjcjSjjgDataHistoryBean>())
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                if (page == 1) {
                    mAdapter.setList(it)
                } else {
                    // Load-more stays on after an appended page, so further pages can be fetched
                    // through scrolling.
                    mAdapter.addData(it)
                    mAdapter.loadMoreModule?.isEnableLoadMore = true
                }
            }
            // The load-more state is reset after every result, so the next scroll can trigger
            // another load.
            mAdapter.loadMoreModule?.loadMoreComplete()
        }

        // The first load fetches page 1 and shows the refresh spinner.
        mVB.swipeLayout?.isRefreshing = true
        refreshData()
    }

    fun refreshData() {
        mVM.loadData(layer_id, data_id, czlx, page)
    }

    companion object {
        fun newInstance(layer_id: String, data_id: String, czlx: String): SjcjSjjgDataHistoryFragment {
            val fragment = SjcjSjjgDataHistoryFragment()
            val bundle = Bundle()
            bundle.putString("layer_id", layer_id)
            bundle.putString("data_id", data_id)
            bundle.putString("czlx", czlx)
            fragment.arguments = bundle
            return fragment
        }
    }
}
