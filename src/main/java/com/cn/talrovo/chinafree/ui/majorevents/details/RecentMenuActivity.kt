package com.cn.talrovo.chinafree.ui.majorevents.details

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * The handling points (处置要点) of a major event: extras "id" (event) and "title".
 */
class RecentMenuActivity : CoreBaseActivity() {

    private lateinit var viewModel: MajoEventsDetailsViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_recent_menu

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title") ?: "处置要点"
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(MajoEventsDetailsViewModel::class.java)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = "暂无处置要点"
        viewModel.mCzznData.observe(this) { list ->
            val text = StringBuilder()
            list?.forEach {
                text.append(it.mc ?: "").append("\n").append(it.znnr ?: "").append("\n\n")
            }
            tvContent.text = if (text.isEmpty()) "暂无处置要点" else text.toString().trim()
        }
        viewModel.queryCzzn(intent.getStringExtra("id") ?: "")
    }
}
