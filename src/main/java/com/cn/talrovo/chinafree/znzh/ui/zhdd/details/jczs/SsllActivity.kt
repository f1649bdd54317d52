/*
 * Hosts SsllFragment in fl_content, passing on the id, ajlx, the optional local point and a mode
 * string chosen from intentFlag, under a toolbar whose back arrow finishes the activity.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.os.Bundle

import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

import kotlinx.android.synthetic.main.activity_ssll.*

class SsllActivity : CoreBaseActivity() {
    private lateinit var intentFlag: String
    private lateinit var zqId: String
    private lateinit var ajlx: String
    private var local: LatLonPoint? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ssll
    }

    override fun initView() {
        // Extras are read here; missing strings become empty, and local stays null when absent.
        zqId = intent?.getStringExtra("id") ?: ""
        ajlx = intent?.getStringExtra("ajlx") ?: ""
        intentFlag = intent?.getStringExtra("intentFlag") ?: ""
        local = intent?.getParcelableExtra("local")
        title_toolbar.title = ""
        tv_title.text = "\u5b9e\u65f6\u529b\u91cf"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        // intentFlag "1" opens the fragment in read-only mode; a recreated activity keeps the
        // restored one
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            // The !! means a null from newInstance throws here rather than adding nothing.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fl_content,
                    SsllFragment.newInstance(zqId, local, ajlx, if (intentFlag == "1") "onlyRead" else "isPlot")!!
                )
                .commit()
        }
    }
}
