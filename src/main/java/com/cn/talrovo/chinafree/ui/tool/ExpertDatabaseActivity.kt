/*
 * Shows the expert groups as an expandable list backed by ExpertDatabaseViewModel. initData shows
 * a loading popup and starts the first fetch, and pull-to-refresh fetches again. Both the
 * request-end signal and the data observer close the popup and stop the refresh spinner, so
 * whichever arrives first ends the waiting state.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_expert_database.*

/**
 * 专家库
 */
class ExpertDatabaseActivity : CoreBaseActivity() {

    // Built on first use and cannot be closed by touching outside, so it stays up until an
    // observer dismisses it.
    private val mLoading by lazy {
        XPopup.Builder(this@ExpertDatabaseActivity)
            .dismissOnTouchOutside(false)
            .asLoading("加载中...")
    }

    private lateinit var viewModel: ExpertDatabaseViewModel

    private val mAdapter by lazy {
        ExpertAdapter()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_expert_database

    override fun initView() {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this@ExpertDatabaseActivity, R.color.main_color), 0
        )
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        // The navigation icon closes the screen.
        title_toolbar.setNavigationOnClickListener { finish() }

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter

        srl_layout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // This listener reads viewModel, which is only assigned in initData, so a refresh must not
        // fire before initData has run.
        srl_layout.setOnRefreshListener { viewModel.getExpertPeople() }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(ExpertDatabaseViewModel::class.java)

        viewModel.mRequestEnd.observe(this) {
            mLoading.dismiss()
            srl_layout?.isRefreshing = false
        }

        // setList replaces the whole adapter contents, so every group comes back collapsed after a
        // refresh. An empty response posts nothing, and the previous list stays.
        viewModel.getMExpertPeople().observe(this) {
            mAdapter.setList(it)

            mLoading.dismiss()
            srl_layout?.isRefreshing = false
        }

        // The popup is shown before the request so it is already up when a fast response dismisses
        // it.
        mLoading.show()
        viewModel.getExpertPeople()
    }

}
