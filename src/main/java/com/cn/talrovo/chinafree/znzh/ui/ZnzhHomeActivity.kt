package com.cn.talrovo.chinafree.znzh.ui

import android.os.Bundle
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 智能指挥应用: hosts ZnzhHomeFragment (with its switch-platform button) in the
 * activity_znzh_home frame, as PnasHomeActivity does for its home.
 */
class ZnzhHomeActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_znzh_home
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, ZnzhHomeFragment.newInstance())
            .commitNow()
    }
}
