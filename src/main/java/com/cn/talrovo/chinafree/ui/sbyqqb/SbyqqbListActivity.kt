package com.cn.talrovo.chinafree.ui.sbyqqb

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 速报员/轻骑兵 list screen: hosts SbyqqbFragment (which has its own toolbar and search).
 */
class SbyqqbListActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_sbyqqb_list

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.fl_sbyqqb_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_sbyqqb_container, SbyqqbFragment.newInstance().apply {
                    // a region's list (SbyqqbZdTjActivity): its name as the title, its code as the filter
                    arguments?.putString("title", intent.getStringExtra("title"))
                    arguments?.putString("xzqhdm", intent.getStringExtra("xzqhdm"))
                })
                .commit()
        }
    }
}
