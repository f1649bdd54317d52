package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SearchF
import com.vincent.abcl.library_core.entity.SearchMultiEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * 案例查询: pages through the case library (knowledge query type 6); the menu icon opens
 * SearchCaseLibraryActivity, whose filters (result code 769) drive the next search; a case opens
 * CaseSampleActivity.
 */
class CaseLibraryActivity : CoreBaseActivity() {

    private lateinit var viewModel: KnowledgeSearchViewModel
    private var page = 1
    private val pageSize = 10
    private var keyword = ""
    private val filters = HashMap<String, String>()
    private lateinit var srfLayout: SwipeRefreshLayout

    private val mAdapter = object : BaseQuickAdapter<SearchMultiEntity, BaseViewHolder>(R.layout.item_case_library), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: SearchMultiEntity) {
            item as SearchF
            holder.setText(R.id.tv_name, item.address ?: "")
                .setText(R.id.tv_content, item.date)
                .setGone(R.id.tv_unit, true)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_case_library

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener {
            startActivityForResult(Intent(this, SearchCaseLibraryActivity::class.java), REQUEST_FILTER)
        }
        srfLayout = findViewById(R.id.srf_layout)
        srfLayout.setOnRefreshListener {
            page = 1
            refreshData()
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@CaseLibraryActivity)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(EmptyView(this))
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            page += 1
            refreshData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            (mAdapter.getItem(position) as? SearchF)?.let { CaseSampleActivity.start(this, it.id) }
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this)[KnowledgeSearchViewModel::class.java]
        viewModel.mData.observe(this) {
            srfLayout.isRefreshing = false
            // group headers are not listed here
            val list = it.filter { item -> item.type == 6 }
            if (page == 1) mAdapter.setList(list) else mAdapter.addData(list)
            if (page >= viewModel.pages || list.isEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.mRequestEnd.observe(this) {
            srfLayout.isRefreshing = false
            if (!it.first) {
                if (page > 1) page -= 1
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
        refreshData()
    }

    private fun refreshData() {
        viewModel.queryForKnowledgeBase(page, pageSize, keyword, arrayOf("6"), "", "", filters)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == 769 && data != null) {
            keyword = data.getStringExtra("keyword") ?: ""
            filters.clear()
            listOf("xzqhdm", "year", "injuredRange", "deathRange", "czdx", "ajlx", "height").forEach { key ->
                filters[key] = data.getStringExtra(key) ?: ""
            }
            page = 1
            srfLayout.isRefreshing = true
            refreshData()
        }
    }

    companion object {
        private const val REQUEST_FILTER = 0x301
    }
}
