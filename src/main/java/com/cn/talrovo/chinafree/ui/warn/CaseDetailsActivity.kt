package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * 警情详情 (paged form): the incidents given by "ids" (a comma list), one page each, with their
 * details, timeline and tasks in tabs; the page on screen is indicatorIndex.
 */
class CaseDetailsActivity : CoreBaseActivity() {

    companion object {
        fun start(context: Context, ids: String) {
            context.startActivity(Intent(context, CaseDetailsActivity::class.java).putExtra("ids", ids))
        }
    }

    lateinit var viewModel: CaseDetailsViewModel
    val mAdapter: CaseDetailsAdapter by lazy { CaseDetailsAdapterFactory(this).invoke() }
    var indicatorIndex = 0

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_case_details

    override fun initView() {
        viewModel = ViewModelProvider(this)[CaseDetailsViewModel::class.java]
        val pager = findViewById<ViewPager2>(R.id.rvList)
        pager.adapter = mAdapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicatorIndex = position
            }
        })
        mAdapter.addChildClickViewIds(
            R.id.tvFeedback, R.id.tv_around, R.id.tv_mobile, R.id.tv_correction, R.id.layout_plan,
            R.id.tv_command, R.id.tv_revoke, R.id.tv_nav, R.id.tv_notes, R.id.iv_sound_record
        )
        mAdapter.setOnItemChildClickListener(CaseDetailsInitAdapterListener(this))
        viewModel.mCjXxData.observe(this) { mAdapter.setList(it) }
    }

    override fun initData() {
        super.initData()
        viewModel.queryZqxx(intent.getStringExtra("ids") ?: "")
    }

    /** 答收: acknowledges the incident (status 受理), then reloads it. */
    fun revoke(item: CJXXData) {
        viewModel.updateJqzt(item.id ?: "", Constant.LocationType.AJZT_RECEIVE.flag) {
            EasyToast.DEFAULT.show("答收成功")
            viewModel.queryZqxx(intent.getStringExtra("ids") ?: "")
        }
    }
}
