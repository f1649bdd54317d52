/*
 * Reads the "indexType" and "keyword" extras, then loads matching entries from
 * CommonQADetailViewModel with getData(indexType, keyword, page). It loads once on start and again
 * on each pull-to-refresh. The list screen sets only one of the two extras, so the other arrives
 * as "". Two observers clear the spinner: an mRequestEnd emission only stops it, while a listData
 * emission also replaces the adapter's whole list.
 */
package com.cn.talrovo.chinafree.ui.yyjc.about

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityCommonQADetailBinding
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.CommonQADetailViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * Describe : 常见答疑详情
 */
class CommonQADetailActivity : CoreBaseActivity() {

    private val mVB: ActivityCommonQADetailBinding by lazy {
        ActivityCommonQADetailBinding.bind(findViewById(R.id.root))
    }
    private val mVM: CommonQADetailViewModel by viewModels()
    private var indexType: String = ""
    private var keyword: String = ""
    /**
     * Every getData call in this class passes page unchanged, so each request is made with 1.
     */
    private var page: Int = 1
    private val mAdapter: CommonQADetailAdapter by lazy {
        CommonQADetailAdapter(R.layout.item_common_q_a_detail)
    }

    override fun initParam() {
        super.initParam()
        // A missing extra becomes "", so getData never receives null for indexType or keyword.
        indexType = intent.getStringExtra("indexType") ?: ""
        keyword = intent.getStringExtra("keyword") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_q_a_detail
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "常见答疑详情"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener { onBackPressed() }

        mVB.swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        mVB.swipeLayout.setOnRefreshListener {
            mVM.getData(indexType, keyword, page)
        }
        mVB.rvList.layoutManager = LinearLayoutManager(this)
        mVB.rvList.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this))
    }

    override fun initData() {
        super.initData()
        // Stops the spinner on this signal alone, whether or not listData emits.
        mVM.mRequestEnd.observe(this, {
            mVB.swipeLayout.isRefreshing = false
        })
        mVM.listData.observe(this, {
            mVB.swipeLayout.isRefreshing = false
            mAdapter.setList(it.toMutableList())
        })
        mVM.getData(indexType, keyword, page)
    }
}
