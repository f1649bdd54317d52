/*
 * Shows a single detail fragment built from the department and time range passed in the launching
 * intent.
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

import android.os.Bundle

import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

class SjcjSjjgDetailActivity : CoreBaseActivity() {
    override fun initView() {
        // Missing extras become empty strings, so newInstance never receives null.
        val deptId = intent.getStringExtra("deptId") ?: ""
        val deptName = intent.getStringExtra("deptName") ?: ""
        val startTime = intent.getStringExtra("startTime") ?: ""
        val endTime = intent.getStringExtra("endTime") ?: ""

        // commitNow places the fragment in fl_content synchronously, before initView returns.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_content, SjcjSjjgDetailFragment.newInstance(deptId, deptName, startTime, endTime))
            .commitNow()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_sjcj_sjjg_detail
}
