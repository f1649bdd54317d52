/*
 * Shows a list of PolicePlan records loaded through QueryPlanViewModel. initView wires up the
 * toolbar, the list, the empty view, pull-to-refresh and load-more, and a button that opens the
 * query popup. initData then creates the view model, shows either a single plan passed in the
 * intent or the first page, and observes the view model's LiveData. The shared page counter
 * decides whether incoming resultData replaces the list or is appended to it. mRequestEnd closes
 * the loading popup and both refresh indicators.
 */
package com.cn.talrovo.chinafree.ui.tool.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.KnowledgeableSearchActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.PolicePlan
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_query_plan.*

class QueryPlanActivity : CoreBaseActivity() {
    companion object {
        /**
         * The optional plan is serialized with Gson under "data". initData reads that key and then
         * shows only that plan instead of fetching.
         */
        fun start(context: Context, data: PolicePlan? = null) {
            val intent = Intent(context, QueryPlanActivity::class.java)
            data?.let {
                intent.putExtra("data", Gson().toJson(it))
            }
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: QueryPlanViewModel
    private var loading: BasePopupView? = null
    // This page number is shared by refresh, load-more and the empty-view retry. The resultData
    // observer reads it to choose between replacing and appending.
    private var page = 1

    var listPlan = mutableListOf<PolicePlan>()
    private val mAdapter by lazy { PlanAdapter(R.layout.item_plan_layout) }
    private var queryPopupView: QueryPlanPopupView? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_query_plan
    }


    override fun initView() {
        StatusBarUtil.setColor(
            this, ContextCompat
                .getColor(this, R.color.main_color), 0
        )
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        iv_menu.setOnClickListener {
            KnowledgeableSearchActivity.start(this@QueryPlanActivity, 2)
        }

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        // The retry resets the page to 1 before reloading, so its result replaces the list.
        val emptyView = EmptyView(this, callback = {
            page = 1
            refreshData()
        })
        mAdapter.setEmptyView(emptyView)

        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                refreshData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                refreshData()
            }
        })
        flt.setOnClickListener {
            showDialog()
        }
    }

    private fun showDialog() {
        // When action is true, targets are requested with queryTargetNew and come back through
        // targetData into this popup. Otherwise queryPlan runs with the chosen target. In both
        // cases a loading popup stays open until mRequestEnd fires.
        val query = QueryPlanPopupView(this@QueryPlanActivity, callbacks = { action: Boolean, type: String, level: String, target: String ->
            if (action) {
                viewModel.queryTargetNew(type, level)
            } else {
                viewModel.queryPlan(type, level, target)
            }
            loading = XPopup.Builder(this).asLoading("正在查询中").show()
        })
        // The popup is kept so the targetData observer can pass targets to it.
        queryPopupView = query
        XPopup.Builder(this).asCustom(query).show()
    }


    override fun initData() {
        super.initData()
        // This must run before refreshData and the observers below, because both use the lateinit
        // viewModel.
        viewModel = ViewModelProvider(this).get(QueryPlanViewModel::class.java)
        val data = intent.getStringExtra("data")
        if (data != null) {
            listPlan.add(Gson().fromJson(data, PolicePlan::class.java))
            mAdapter.setList(listPlan)
        } else {
            refreshData()
        }

        viewModel.mRequestEnd.observe(this) {
            loading?.dismiss()
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
        }

        // A popup query result replaces the whole list. The map's keys are ignored, and its values
        // are flattened in iteration order.
        viewModel.resultMapData.observe(this) {
            listPlan.clear()
            for ((_, value) in it) {
                listPlan.addAll(value)
            }
            mAdapter.setList(listPlan)
        }
        viewModel.resultData.observe(this) {
            // For example, after two load-mores the page is 3, so the incoming items are appended
            // after the existing rows.
            if (page == 1){
                mAdapter.setList(it.toMutableList())
            }else{
                mAdapter.addData(it.toMutableList())
            }
        }
        viewModel.targetData.observe(this) {
            queryPopupView?.selectTarget(it.toMutableList())
        }
    }

    fun refreshData() {
        // Fetches the current page, ten items at a time, passing the other arguments as fixed
        // values.
        viewModel.queryForKnowledgeBase(page, 10, "", arrayOf("2"))
    }

}
