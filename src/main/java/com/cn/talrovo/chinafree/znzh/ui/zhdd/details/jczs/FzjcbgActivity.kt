/*
 * Shows a paged list of reports for the zqid passed in the intent and opens one report's details
 * when tapped. The activity holds the current page and asks FzjcbgViewModel for it. Two LiveData
 * observers handle the reply: mRequestEnd stops the spinners and rolls the page back on failure,
 * while mListData fills or extends the adapter.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.JqxxFzjcbgData

import kotlinx.android.synthetic.main.activity_common_list.*

class FzjcbgActivity : CoreBaseActivity() {
    companion object {
        fun start(context: Context, zqid: String) {
            // The zqid extra is read back in initParam; if it is missing, the list is requested
            // with an empty id.
            context.startActivity(Intent(context, FzjcbgActivity::class.java).putExtra("zqid", zqid))
        }
    }

    private lateinit var viewModel: FzjcbgViewModel

    private lateinit var zqId: String
    // 1-based page shared by refresh, load-more and the observers; refresh resets it to 1 and
    // load-more bumps it before requesting.
    private var page = 1

    private val mAdapter: BaseQuickAdapter<JqxxFzjcbgData, BaseViewHolder> by lazy {
        // LoadMoreModule gives the adapter the loadMoreModule that the listener and observers
        // below drive.
        object : BaseQuickAdapter<JqxxFzjcbgData, BaseViewHolder>(R.layout.item_layout_fzjcbg), LoadMoreModule {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: JqxxFzjcbgData) {
                helper.setText(R.id.tv_title, item.title ?: "")
            }
        }
    }

    override fun initParam() {
        super.initParam()
        // zqId is lateinit and onRefreshData reads it, so it must be set here before any load.
        zqId = intent.getStringExtra("zqid") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_list
    }

    override fun initView() {
        title_toolbar.title = ""
        tv_title.text = "\u8f85\u52a9\u51b3\u7b56\u62a5\u544a"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // The spinner stays visible until the first mRequestEnd reply clears it.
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

        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            // The whole row travels as JSON text, which FzjcbgDetailsActivity parses back with
            // Gson.
            FzjcbgDetailsActivity.start(this, Gson().toJson(bean))
        }
        // Load-more won't fire while the rows don't fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            page += 1
            onRefreshData()
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(FzjcbgViewModel::class.java)

        viewModel.mRequestEnd.observe(this, Observer {
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            // -1 marks a failed request. Undoing the bump makes the retry ask for the same page:
            // page 3 fails, page drops to 2, and the next load-more asks for 3 again.
            if (it.second == -1) {
                if (page > 1) page -= 1
                mAdapter.loadMoreModule.loadMoreFail()
            }
        })
        viewModel.mListData.observe(this, Observer {
            if (it == null || it.isEmpty()) {
                if (page == 1) {
                    mAdapter.setList(arrayListOf())
                }
            } else {
                // Page 1 replaces the rows; a later page is appended to them.
                if (page == 1) mAdapter.setList(it) else mAdapter.addData(it)
            }
            // A null or empty page turns load-more off; any rows turn it back on.
            mAdapter.loadMoreModule.isEnableLoadMore = !(it?.isEmpty() ?: true)
            mAdapter.loadMoreModule.loadMoreComplete()
        })
        onRefreshData()
    }

    // page is sent to the view model, so each load asks for that page of the zqid list.
    fun onRefreshData() {
        viewModel.getList(zqId, page)
    }
}
