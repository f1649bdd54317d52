/*
 * Shows the add-water layout, with no view setup, fields or event handling.
 */
package com.cn.talrovo.chinafree.ui.me

import android.os.Bundle

import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

class AddWaterActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?)= R.layout.activity_add_water

    override fun initView() {

    }
}
