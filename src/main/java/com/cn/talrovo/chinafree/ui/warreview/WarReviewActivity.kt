/*
 * Shows a review screen for one item, whose id comes from the launching intent. start puts the id
 * in the "id" extra, initParam reads it back, and initView adds WarReviewFragment for that id into
 * cl_content.
 */
package com.cn.talrovo.chinafree.ui.warreview

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.WarReviewFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity

class WarReviewActivity : CoreBaseActivity() {

    companion object {
        fun start(id: String,context: Activity) {
            context.startActivity(Intent(context,WarReviewActivity::class.java).putExtra("id",id))
        }
    }
    private lateinit var id: String

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string, so the lateinit id is always set before
        // initView passes it to the fragment.
        id = intent.getStringExtra("id") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_war_review
    }

    override fun initView() {
        // After recreation the container may already hold a restored fragment; returning here
        // stops a second copy being stacked on it.
        if (supportFragmentManager.findFragmentById(R.id.cl_content) != null) return
        supportFragmentManager.beginTransaction().apply {
            // This uses add, not replace; a fragment already restored in cl_content is kept
            // as it is.
            add(R.id.cl_content,WarReviewFragment.newInstance(id))
        }.commit()
    }

    override fun initData() {
        super.initData()
    }
}
