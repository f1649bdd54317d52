/*
 * Shows a list of on-duty records, each summarizing name, call sign, channel, phone, linked
 * vehicles and staff, with pull-to-refresh, a load-more footer, an empty view with retry, and a
 * menu button that opens AddOnDutyReportActivity. Each refresh path calls refreshData, which asks
 * the view model for data. Results come back through two observers registered in initData:
 * mZZBRyData fills or extends the adapter depending on pageIndex, and mRequestEnd stops the
 * refresh spinner and dismisses the loading popup.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.CustomLoadMoreView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ZzbRyClInfo
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_on_duty_report.*

/**
 * @Description : 值班人员上报
 */
class OnDutyReportActivity : CoreBaseActivity() {

    // Obtained through viewModels(), so the same instance is kept across configuration changes of
    // this activity.
    val viewModel: OnDutyReportViewModel by viewModels()

    // Read by the data observer to choose between replacing and appending; the refresh paths set
    // it back to 1 before requesting.
    private var pageIndex = 1
    private val pageSize = 10

    // Mixes in the load-more module, which makes loadMoreModule available for the footer and the
    // enable and end calls used below.
    private val mAdapter = object : BaseQuickAdapter<ZzbRyClInfo, BaseViewHolder>(
        layoutResId = R.layout.item_on_duty_report
    ), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ZzbRyClInfo) {
            // An empty or missing name shows as a blank title rather than a placeholder.
            holder.setText(R.id.tv_title, if (item.mc.isNullOrEmpty()) "" else item.mc)

            // Builds one multi-line text where a missing call sign, channel or phone shows as 无.
            val sb = StringBuilder()
            sb.append("呼号：").append(if (item.hh.isNullOrEmpty()) "无" else item.hh).appendLine()
            sb.append("频道号：").append(if (item.pdh.isNullOrEmpty()) "无" else item.pdh)
                .appendLine()
            sb.append("联系电话：").append(if (item.lxdh.isNullOrEmpty()) "无" else item.lxdh)
                .appendLine()
            item.zzbcl?.let {
                if (it.isNotEmpty()) {
                    sb.append("关联车辆：")
                    it.forEach { cl ->
                        sb.append(cl.cphm)
                        sb.append(",")
                    }
                    // Drops the comma added after the last plate. This branch runs only for a
                    // non-empty list, so at least one comma exists; plates A1 and B2 give
                    // 关联车辆：A1,B2.
                    sb.deleteCharAt(sb.length - 1)
                } else {
                    sb.append("关联车辆：无")
                }
            } ?: sb.append("关联车辆：无")
            sb.appendLine()
            // Joins members by xm in the same way as the vehicles. No line break follows, so the
            // text ends on this line.
            item.zzbry?.let {
                if (it.isNotEmpty()) {
                    sb.append("人员构成：")
                    it.forEach { ry ->
                        sb.append(ry.xm)
                        sb.append(",")
                    }
                    sb.deleteCharAt(sb.length - 1)
                } else {
                    sb.append("人员构成：无")
                }
            } ?: sb.append("人员构成：无")

            holder.setText(R.id.tv_content, sb.toString())
        }
    }

    // Built on first access; the request-end observer dismisses it.
    private val mLoading by lazy {
        XPopup.Builder(this).asLoading("加载中")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_on_duty_report
    }

    override fun initView() {
        // 设置顶部状态栏
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        iv_menu.setOnClickListener {
            AddOnDutyReportActivity.start(this)
        }
        val rv = rv_list as RecyclerView
        rv.layoutManager = LinearLayoutManager(rv.context)
        // The footer view is set before the adapter is attached to the list.
        mAdapter.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        rv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, _ ->

        }
        // Keeps load-more from triggering when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        // Retry from the empty view resets to page 1, so a result replaces the list instead of
        // being appended.
        mAdapter.setEmptyView(
            EmptyView(rv.context) {
                pageIndex = 1
                refreshData()
            }
        )
        srf_layout.setColorSchemeColors(Color.rgb(47, 223, 189))
        srf_layout.setOnRefreshListener {
            pageIndex = 1
            refreshData()
        }
    }

    override fun initData() {
        super.initData()
        refreshData()
        // Tied to this activity's lifecycle, so a screen recreated around the kept view model
        // leaves no observer behind. A non-empty page replaces the list when pageIndex is 1 and is
        // appended otherwise; a null page (success without data) is taken as an empty one, which
        // at page 1 clears the list so that the empty view shows.
        viewModel.mZZBRyData.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                mAdapter.loadMoreModule?.isEnableLoadMore = true
                if (pageIndex == 1) {
                    mAdapter.setList(data)
                } else {
                    mAdapter.addData(data)
                }
                mAdapter.loadMoreModule?.loadMoreComplete()
            } else {
                // With no data the footer is disabled, and beyond page 1 it also shows the
                // end-of-list state.
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                if (pageIndex > 1) {
                    mAdapter.loadMoreModule?.loadMoreEnd()
                } else {
                    mAdapter.setList(null)
                }
            }
        }
        // A second value of -1 also ends load-more. In every case the spinner stops and the popup
        // is dismissed.
        viewModel.mRequestEnd.observe(this) { data ->
            if (data.second == -1) {
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                mAdapter.loadMoreModule?.loadMoreEnd()
            }
            srf_layout.isRefreshing = false
            mLoading.dismiss()
        }
    }

    // Reloads whenever the screen returns to the foreground, which includes coming back from
    // AddOnDutyReportActivity.
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    // Nothing is returned here; results arrive through the observers set up in initData.
    private fun refreshData() {
        viewModel.getZzbrylist()
    }

    companion object {
        /**
         * 功能描述：启动Activity
         */
        fun start(context: Context) {
            context.startActivity(Intent().apply {
                setClass(context, OnDutyReportActivity::class.java)
            })
        }
    }
}
