/*
 * Hosts one SjcjTjListFragment in fl_content and passes it the layer_id, dept_id, dept_name and
 * title extras that SjcjTjFragment puts on the intent. Any missing extra becomes an empty string,
 * so the fragment always gets four non-null values.
 */
package com.cn.talrovo.chinafree.ui.sjcj.tj

import android.annotation.SuppressLint
import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

class SjcjTjListActivity:CoreBaseActivity() {

    @SuppressLint("ResourceType")
    override fun initView() {
        val layer_id = intent.getStringExtra("layer_id") ?: ""
        val dept_id = intent.getStringExtra("dept_id") ?: ""
        val dept_name = intent.getStringExtra("dept_name") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content,
                SjcjTjListFragment.newInstance(layer_id,dept_id,dept_name,title)
            )
            .commit()
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_sjcj_tj_list
}
