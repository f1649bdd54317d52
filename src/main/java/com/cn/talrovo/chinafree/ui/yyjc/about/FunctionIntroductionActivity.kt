/*
 * Shows a header toolbar and two clickable rows: one opens AccountCancelActivity and the other
 * opens CommonQAActivity, each started on top of this screen so going back returns here.
 */
package com.cn.talrovo.chinafree.ui.yyjc.about

import android.content.Intent
import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityFunctionIntroductionBinding
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 功能介绍界面
 */
class FunctionIntroductionActivity : CoreBaseActivity() {

    /**
     * Bound lazily on first use, so it must not be accessed before the layout containing R.id.root
     * has been set.
     */
    private val mVB: ActivityFunctionIntroductionBinding by lazy { ActivityFunctionIntroductionBinding.bind(findViewById(R.id.root)) }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_function_introduction

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "功能介绍"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener { onBackPressed() }

        mVB.rllZhzx.setOnClickListener {
            startActivity(Intent(this,AccountCancelActivity::class.java))
        }

        mVB.rllCjdy.setOnClickListener {
            startActivity(Intent(this,CommonQAActivity::class.java))
        }
    }
}
