/*
 * Shows a JcjZdTjFragment inside fl_content of the activity_jcj_zd_tj layout; initView adds it
 * synchronously with commitNow, replacing any fragment already there.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.os.Bundle

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityJcjZdTjBinding
import com.vincent.abcl.library_core.base.CoreBaseActivity

class JcjZdTjActivity : CoreBaseActivity() {

    private val mVB by lazy { ActivityJcjZdTjBinding.bind(findViewById(R.id.root)) }

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, JcjZdTjFragment()).commitNow()
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_jcj_zd_tj
}
