/*
 * Help screen with a toolbar whose back arrow closes it and three clickable views: one opens
 * SettingActivity, one shows a fixed web article in an external viewer, and one hands off to
 * MobileInfoUtils.startToAutoStartSetting.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.MobileInfoUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_help.*

class HelpActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_help
    }
    override fun initView() {
        //StatusBar
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        title_toolbar.setTitle("")
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        tv_setting.setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        btn_search.setOnClickListener {
            // The intent names no component, so Android picks whichever installed app handles
            // viewing this address.
            val url = "https://jingyan.baidu.com/article/6c67b1d6e527e56687bb1eb3.html"
            val intent = Intent()
            intent.data = Uri.parse(url)
            intent.action = Intent.ACTION_VIEW
            startActivity(intent)
        }
        // The activity itself is passed as the context for the call.
        btn_setting.setOnClickListener { MobileInfoUtils.startToAutoStartSetting(this) }
    }
}
