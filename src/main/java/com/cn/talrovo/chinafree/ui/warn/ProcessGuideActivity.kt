package com.cn.talrovo.chinafree.ui.warn

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 处置要点 of an incident ("id"): loads the incident, then the disposal guide of its disposal
 * object, and shows the guide's 处置要点 entries.
 */
class ProcessGuideActivity : CoreBaseActivity() {

    private lateinit var viewModel: CaseDetailsViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_process_guide

    override fun initView() {
        viewModel = ViewModelProvider(this).get(CaseDetailsViewModel::class.java)
        val content = findViewById<TextView>(R.id.tv_guide_content)
        content.text = "加载中…"
        viewModel.mCjXxData.observe(this) { list ->
            val item = list.firstOrNull()
            if (item?.czdx.isNullOrEmpty()) {
                content.text = "暂无处置要点"
            } else {
                viewModel.queryCzzn(item!!.czdx, "处置要点")
            }
        }
        viewModel.mCzznData.observe(this) { list ->
            val text = list.filter { it.mc == "处置要点" }.joinToString("\n\n") { it.znnr ?: "" }
            content.text = if (text.isBlank()) "暂无处置要点" else text
        }
        viewModel.queryZqxx(intent.getStringExtra("id") ?: "")
    }
}
