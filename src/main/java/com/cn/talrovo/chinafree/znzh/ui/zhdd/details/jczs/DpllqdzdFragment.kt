/*
 * Hosts a swipe-refreshable, paged list of department rows and owns the state that the row adapter
 * and the detail observer share. onCreate reads zqId and type from the arguments that newInstance
 * builds. initView wires refresh, empty-view retry and load-more, and each of these adjusts page
 * and calls onRefreshData. initData must run after that, because it creates viewModel before
 * issuing the first request. Observers on the view model's request-end, list and detail data
 * update the refresh spinner, the adapter and the panel held in currentDpxq.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import kotlinx.android.synthetic.main.fragment_dpllqd_pc_list.*

class DpllqdzdFragment : CoreBaseFragment() {
    private var page = 1
    private var type = 1
    private val mAdapter: DpllqdAdapter by lazy {
        DpllqdAdapter(
            this,
            R.layout.item_layout_dpllqd_zd
        )
    }

    lateinit var zqId: String
    lateinit var cfCjxxId: String
    lateinit var viewModel: DpllqdViewModel
    // The row adapter sets this on each expand and ZdxqObserver reads it, so only the most
    // recently expanded row's panel gets filled.
    var currentDpxq: LinearLayout? = null

    companion object {
        fun newInstance(zqId: String, type: Int = 1): DpllqdzdFragment {
            return DpllqdzdFragment().apply {
                val arg = Bundle()
                arg.putString("zqId", zqId)
                arg.putInt("type", type)
                arguments = arg
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_dpllqd_pc_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zqId = arguments?.getString("zqId") ?: ""
        cfCjxxId = arguments?.getString("cfCjxxId") ?: ""
        type = arguments?.getInt("type", 1) ?: 1
    }

    override fun initView() {
        swipeLayout.isRefreshing = true
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.main_color))
        swipeLayout.setOnRefreshListener {
            page = 1
            onRefreshData()
        }
        rv_list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DpllqdzdFragment.mAdapter
        }
        mAdapter.run {
            setEmptyView(EmptyView(requireContext()) {
                page = 1
                onRefreshData()
            })
            setOnItemClickListener { _, view, position ->
                val bean = getItem(position)
            }
            // Load-more does not fire while the list is shorter than the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener {
                page++
                onRefreshData()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(DpllqdViewModel::class.java)
        viewModel.mRequestEnd.observe(
            this,
            Observer {
                swipeLayout?.isRefreshing = false
                // Only a second value of -1 is handled. A failed load-more rolls page back, e.g.
                // from 3 to 2, so the next attempt asks for the same page.
                when (it.second) {
                    -1 -> {
                        if (page > 1) page--
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        )

        viewModel.mListData.observe(this, Observer {
            if (it.records.isNullOrEmpty()) {
                if (page == 1) mAdapter.setList(arrayListOf())
            } else {
                // Page 1 replaces the whole list; a later page is appended to it.
                if (page == 1) mAdapter.setList(it.records) else mAdapter.addData(it.records!!)
            }
            // A null or empty page turns load-more off. When that page is page 1, the list is
            // cleared first, so the empty view shows.
            mAdapter.loadMoreModule.isEnableLoadMore = !it.records.isNullOrEmpty()
            mAdapter.loadMoreModule.loadMoreComplete()
        })

        viewModel.mLldpxqData.observe(this, ZdxqObserver(this))
        onRefreshData()
    }

    fun onRefreshData() {
        viewModel.getList(zqId, type, page)
    }
}
