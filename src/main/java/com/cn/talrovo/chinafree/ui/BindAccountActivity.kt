/*
 * Shows the bind-account layout under a toolbar with no title whose navigation button closes the
 * screen, and tints the status bar with the main color.
 */
package com.cn.talrovo.chinafree.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_bind_account.*

class BindAccountActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_account
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        // Tapping navigation finishes this activity, returning to whatever screen started it.
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

    }


}
