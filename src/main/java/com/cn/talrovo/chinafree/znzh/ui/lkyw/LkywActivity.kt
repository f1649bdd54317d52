/*
 * Shows a paged, pull-to-refresh list of Lkyw records with a detail screen for each row.
 * Pull-to-refresh, the empty-view retry and load-more each set or change page and then call
 * onRefreshData, which asks the view model for that page. Results come back through two observers
 * set up in initData. The list observer reads page to decide whether to replace the list or append
 * to it, and the request-end observer steps page back on failure. For this reason, page must be
 * updated before each request is sent.
 */
package com.cn.talrovo.chinafree.znzh.ui.lkyw

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Lkyw

import kotlinx.android.synthetic.main.activity_common_list.*

class LkywActivity : CoreBaseActivity() {
    // One-based page number shared by the load triggers and the result observers.
    private var page: Int = 1
    private lateinit var viewModel: LkywViewModel

    private val mAdapter: BaseQuickAdapter<Lkyw, BaseViewHolder> by lazy {
        // Mixing in LoadMoreModule is what gives the adapter its loadMoreModule property, which is
        // used below.
        object : BaseQuickAdapter<Lkyw, BaseViewHolder>(R.layout.item_layout_lkyw), LoadMoreModule {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: Lkyw) {
                // Null fields become empty text: for example, PRODUCTNAME "A", NNUM1 5 and
                // GOODFITUNITS null give "A：5".
                helper.setText(
                    R.id.tv_title,
                    "${item.PRODUCTNAME ?: ""}：${item.NNUM1 ?: ""}${item.GOODFITUNITS ?: ""}"
                )
                helper.setText(R.id.tv_time, item.TASKCREATEDATE ?: "")

                val content = StringBuilder()
                content.append("运输车辆：${item.BRANUM ?: ""}")
                // The trailer clause is added only when a trailer number exists, so rows without
                // one end right after the vehicle number.
                if (!item.TRAILERNUM.isNullOrEmpty())
                    content.append("，挂车：${item.TRAILERNUM ?: ""}")
                content.append("\n")
                content.append("电话：${item.TRANSPORT_PHONE ?: ""}")
                content.append("\n")
                content.append("运输公司：${item.TRANSPORT_NAME ?: ""}")
                helper.setText(R.id.tv_content, content.toString())
            }
        }
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_list
    }

    override fun initView() {
        title_toolbar.title = ""
        tv_title.text = "两客一危"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        // The spinner shows at once because initData starts the first load; the mRequestEnd
        // observer hides it.
        swipeLayout.isRefreshing = true
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_color))
        swipeLayout.setOnRefreshListener {
            page = 1
            onRefreshData()
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this) {
            page = 1
            onRefreshData()
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            // The whole row is serialized to JSON and handed to the detail screen as a string.
            LkywDetailsActivity.start(this, Gson().toJson(bean))
        }
        // Stops load-more from firing on its own when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request; if the request fails, the mRequestEnd
            // observer steps it back.
            page++
            onRefreshData()
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(LkywViewModel::class.java)
        viewModel.mRequestEnd.observe(this, Observer<Pair<Boolean, Int>> {
            swipeLayout?.isRefreshing = false
            // A second value of -1 marks a failure. On a later page, page is decremented so the
            // next load-more asks for the same page again; on page 1 it stays at 1.
            if (it.second == -1) {
                if (page > 1) page--
                mAdapter.loadMoreModule.loadMoreFail()
            }
        })
        // An empty or null page clears the list only when it is page 1. On a later page, an empty
        // result just leaves the rows already loaded. A non-empty page 1 replaces the list, and a
        // non-empty later page is appended.
        viewModel.getMListData().observe(this, Observer<List<Lkyw>> {
            when {
                it == null || it.isEmpty() ->
                    if (page == 1) mAdapter.setList(mutableListOf())
                else -> if (page == 1) mAdapter.setList(it) else mAdapter.addData(it)
            }
            // Paging stops at the first empty result; for example, an empty page 3 turns load-more
            // off. A short but non-empty page leaves it on, so one more request is made. A
            // non-empty refresh turns it back on.
            mAdapter.loadMoreModule.isEnableLoadMore = !(it == null || it.isEmpty())
            mAdapter.loadMoreModule.loadMoreComplete()
        })
        // The observers are registered before this first request for page 1.
        onRefreshData()
    }

    // The single entry point for every load; it always requests the current value of page.
    fun onRefreshData() {
        viewModel.getList(page)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LkywActivity::class.java))
        }
    }
}
