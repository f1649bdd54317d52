/*
 * Shows a paged list of thematic map entries for one disaster id taken from the intent, and opens
 * the link of a tapped entry in a web screen. Pull-to-refresh, the empty-view retry and load-more
 * each set the shared page counter and then call onRefreshData, which asks ZqzttViewModel for that
 * page. Two observers handle the replies. The mRequestEnd observer stops the spinner and, on
 * failure, rolls the page back. The mListData observer uses the same counter to decide whether to
 * replace the list or append to it.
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.ui.ZnzhWebActivity
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.JqxxZttData
import com.vincent.abcl.library_core.entity.ZttData
import kotlinx.android.synthetic.main.activity_common_list.*

/**
 * 灾情专题图
 */
class ZqzttActivity : CoreBaseActivity() {

    companion object {
        /**
         * The extra key "zqid" must match the key that initParam reads back.
         */
        fun start(context: Context, zqid: String) {
            context.startActivity(Intent(context, ZqzttActivity::class.java).putExtra("zqid", zqid))
        }
    }

    // page is reset on refresh and raised on load-more, and sent with each list request.
    private var page = 1

    private lateinit var viewModel: ZqzttViewModel

    private lateinit var zqId: String

    private val mAdapter: BaseQuickAdapter<ZttData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ZttData, BaseViewHolder>(R.layout.item_layout_zqztt), LoadMoreModule {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: ZttData) {
                helper.setText(R.id.tv_title, item.name?:"")
                helper.setText(R.id.tv_time, item.upload_time?:"")
                helper.setText(R.id.tv_content, item.lydwmc?:"")
            }
        }
    }

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string, and that empty string is still sent as the
        // request's zqid.
        zqId = intent.getStringExtra("zqid") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_list
    }

    override fun initView() {
        title_toolbar.title = ""
        tv_title.text = "灾情专题图"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        // The spinner shows before the first load, and the mRequestEnd observer turns it off.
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

        // The entry's link may be null, in which case an empty string is passed to
        // IMSConfig.getUploadFormatUrl.
        mAdapter.setOnItemClickListener { _, _, position ->

            val bean = mAdapter.getItem(position)
            val imgList = arrayListOf<String>()
            imgList.add(bean.link ?: "")
            ZnzhWebActivity.start(this, "报告详情", IMSConfig.getUploadFormatUrl(bean.link?:""))

        }

        // Load-more is not triggered when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request is sent, so a failed load-more must undo it.
            page++
            onRefreshData()
        }
    }

    override fun initData() {
        super.initData()

        viewModel = ViewModelProviders.of(this).get(ZqzttViewModel::class.java)

        viewModel.mRequestEnd.observe(this, Observer {
            swipeLayout?.let {
                swipeLayout.isRefreshing = false
            }

            // A second value of -1 marks a failed request. For example, if page 3 fails, page
            // falls back to 2, and the next load-more asks for page 3 again.
            if (it.second == -1) {
                if (page > 1) page--
                mAdapter.loadMoreModule.loadMoreFail()
            }
        })

        viewModel.mListData.observe(this, Observer {
            // An empty page 1 clears the list, which shows the empty view. An empty later page
            // leaves the list unchanged.
            if (it.records == null || it.records!!.isEmpty()) {
                if (page == 1) {
                    mAdapter.setList(arrayListOf())
                }
            } else {
                // Page 1 replaces the whole list with this response; a later page is appended.
                if (page == 1) mAdapter.setList(it.records) else mAdapter.addData(it.records!!)
            }

            // An empty response turns load-more off, so the first empty page ends paging until a
            // refresh.
            mAdapter.loadMoreModule.isEnableLoadMore = !it.records.isNullOrEmpty()

            mAdapter.loadMoreModule.loadMoreComplete()
        })
        onRefreshData()
    }

    fun onRefreshData() {
        viewModel.getList(zqId, page)
    }
}
