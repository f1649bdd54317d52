/*
 * Shows a paged, pull-to-refresh list of traffic records for one police id, with rows drawn by
 * TrafficeAdapter. Swipe refresh resets page to 1 and load-more increments it. Both then call
 * onRefreshData, which asks AdditionalViewModel for that page. Results come back through the
 * mEmergencyInfo LiveData: page 1 replaces the list and later pages are appended. The shared page
 * field decides how each response is merged, so it must be set before each request.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.Status

class TrafficeFragment : CoreBaseFragment() {
    private lateinit var policeId: String
    private lateinit var cjId: String
    private lateinit var viewModel: AdditionalViewModel
    /**
     * One-based page number sent with each query. It is read again when the response arrives, to
     * choose between replacing and appending.
     */
    private var page = 1
    private val mAdapter: TrafficeAdapter by lazy {
        TrafficeAdapter(R.layout.item_traffice_layout)
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings, so the query still runs, with an empty id.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // Keeps load-more from firing when the rows do not fill the list.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                ++page
                onRefreshData()
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        // Every emission stops the refresh spinner, whatever its status. Only SUCCESS changes the
        // list or the load-more state.
        viewModel.mEmergencyInfo.observe(this, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    //解析数据
                    val listRes = it.data
                    if (listRes != null) {
                        if (page == 1) {
                            mAdapter.setList(listRes.toMutableList())
                        } else {
                            mAdapter.addData(listRes.toMutableList())
                        }
                        mAdapter.loadMoreModule?.loadMoreComplete()
                    } else {
                        // A success with null data marks the load-more as failed and keeps the
                        // existing rows.
                        mAdapter.loadMoreModule?.loadMoreFail()
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                    }
                }
                else -> {}
            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(Color.rgb(47, 223, 189))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                onRefreshData()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads with the current page value when another screen returns with this request and
        // result code pair.
        if (769 == resultCode && 768 == requestCode) {
            onRefreshData()
        }
    }

    fun onRefreshData() {
        // viewModel is lateinit and set in initData, so a call before that throws. The exception
        // is printed and no request is made.
        try {
            viewModel.queryTrafficeInfo(policeId,page,"DLZD,QLZD")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    companion object {
        /**
         * zqid is stored under the key PoliceId, which onCreate reads back as the id for every
         * query.
         */
        fun newInstance(zqid: String, cjId: String, czlx: String): TrafficeFragment = TrafficeFragment().apply {
            arguments = Bundle().apply {
                putString("PoliceId", zqid)
                putString("cjId", cjId)
                putString("czlx", czlx)
            }
        }
    }
}
