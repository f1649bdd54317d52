package com.cn.talrovo.chinafree.ui.tool.guidance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.GuidanceBean

/**
 * 处置指南 of one type (znlxdm/znlxmc/id from GuidanceOneActivity): the guides of that type; a guide
 * opens GuidanceDetailActivity.
 */
class GuidanceActivity : CoreBaseActivity() {

    companion object {
        fun startGuidance(context: Context, znlxdm: String?, znlxmc: String?, id: String?) {
            context.startActivity(
                Intent(context, GuidanceActivity::class.java)
                    .putExtra("znlxdm", znlxdm ?: "")
                    .putExtra("znlxmc", znlxmc ?: "")
                    .putExtra("id", id ?: "")
            )
        }
    }

    private lateinit var viewModel: GuidanceViewModel
    private var znlxdm = ""
    private var znlxmc = ""
    private var lxId = ""
    private var page = 1

    private val mAdapter = object : BaseQuickAdapter<GuidanceBean, BaseViewHolder>(R.layout.item_search_b) {
        override fun convert(holder: BaseViewHolder, item: GuidanceBean) {
            holder.setText(R.id.tv_searchB, item.znlxmc ?: "")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_fireknowledge

    override fun initParam() {
        super.initParam()
        znlxdm = intent.getStringExtra("znlxdm") ?: ""
        znlxmc = intent.getStringExtra("znlxmc") ?: ""
        lxId = intent.getStringExtra("id") ?: ""
    }

    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_titleName).text = znlxmc.ifEmpty { "处置指南" }
        findViewById<ImageView>(R.id.iv_menu).visibility = View.GONE
        findViewById<SwipeRefreshLayout>(R.id.srf_layout).setOnRefreshListener {
            page = 1
            getData()
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@GuidanceActivity)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(EmptyView(this))
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            GuidanceDetailActivity.startDangerousChemical(this, item.id ?: "", item.znlxmc ?: znlxmc)
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this)[GuidanceViewModel::class.java]
        viewModel.guidanceList.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.srf_layout).isRefreshing = false
            if (page == 1) mAdapter.setList(it) else mAdapter.addData(it)
        }
        getData()
    }

    private fun getData() {
        viewModel.queryGuidance2List(page, "", znlxdm, "2", lxId)
    }
}
