/*
 * Shows a paged, pull-to-refresh list of knowledge entries for one category, chosen by the "type"
 * extra that start puts and initParam reads. The load-more, empty-view retry and refresh gestures
 * each set pageIndex and call refreshData. initData creates the view model, observes its result
 * list and request-end signal, shows the loading popup and asks for page 1. The observers use
 * pageIndex to decide whether a result replaces or extends the list, so pageIndex must change
 * before each request.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.CustomLoadMoreView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_fireknowledge.*

class FireKnowledgeActivity:CoreBaseActivity() {

    companion object{
        /**
         * Type 3 selects the first title and any other value the second; the same value is sent as
         * the only filter in every query.
         */
        fun start(context:Context,type:Int){
            val intent = Intent(context,FireKnowledgeActivity::class.java).putExtra("type",type)
            context.startActivity(intent)
        }
    }

    // One-based page of the request in flight; the data observer treats 1 as a fresh list and
    // anything higher as an appended page.
    private var pageIndex = 1
    private val pageSize = 10

    internal var type = 3

    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .asLoading("加载中...")
    }

    internal val mAdapter:FireKnowledgeAdapter = FireKnowledgeAdapter(R.layout.item_fire_knowledge)
    private lateinit var viewModel:KnowledgeSearchViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_fireknowledge

    override fun initParam() {
        super.initParam()
        // A missing extra falls back to 3, matching the field default.
        type = intent.getIntExtra("type",3)
    }

    override fun initView() {
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.main_color),0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_titleName.text = if (type == 3) "消防基础知识" else "消防法律法规"
        iv_menu.setOnClickListener {
            KnowledgeableSearchActivity.start(this,type)
        }
        rv_list.let {
            it.layoutManager = LinearLayoutManager(it.context)
            mAdapter.loadMoreModule?.loadMoreView = CustomLoadMoreView()
            it.adapter = mAdapter
            mAdapter.setOnItemClickListener(FireKnowledgeItemClickListener(rv_list,this))
            // Keeps a short first page from setting off an immediate load-more request.
            mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
            mAdapter.loadMoreModule?.setOnLoadMoreListener {
                pageIndex += 1
                refreshData()
            }
            mAdapter.setEmptyView(EmptyView(it.context, callback = {
                pageIndex = 1
                refreshData()
            }))
            srf_layout.setColorSchemeColors(Color.rgb(47, 223, 189))
            srf_layout.setOnRefreshListener {
                pageIndex = 1
                refreshData()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this)[KnowledgeSearchViewModel::class.java]
        viewModel.mData.observe(this) {
            // entries of type 0 are not listed
            val list = it.filter { item -> item.type != 0 }
            // An empty filtered result turns paging off: on page 1 it clears the list so the empty
            // view shows, and on later pages it shows the end footer, even when the server sent
            // items that were all of type 0.
            if (list.isNotEmpty()) {
                mAdapter.loadMoreModule?.isEnableLoadMore = true
                if (pageIndex == 1){
                    mAdapter.setList(list.toMutableList())
                }else{
                    mAdapter.addData(list.toMutableList())
                }
                mAdapter.loadMoreModule?.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                if (pageIndex == 1)
                    mAdapter.setList(ArrayList())
                if (pageIndex > 1)
                    mAdapter.loadMoreModule?.loadMoreEnd(false)
            }
        }
        viewModel.let {
            it.mRequestEnd.observe(this) { end ->
                if (end.second == -1) {
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                    mAdapter.loadMoreModule?.loadMoreEnd(false)
                }
                srf_layout.isRefreshing = false
                mLoading.dismiss()
            }
        }
        mLoading.show()
        refreshData()
    }

    fun refreshData(){
        // This needs viewModel from initData; calling it earlier throws because the property is
        // lateinit.
        viewModel.queryForKnowledgeBase(pageIndex, pageSize,"",arrayOf(type.toString()),"","")
    }

}
