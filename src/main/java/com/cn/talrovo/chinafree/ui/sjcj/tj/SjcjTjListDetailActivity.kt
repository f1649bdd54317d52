/*
 * Hosts a single SjcjTjListDetailFragment in fl_content and hands it the layer_id, layer_code and
 * data_id extras from the launching intent. Any absent extra is passed on as an empty string
 * rather than null.
 */
package com.cn.talrovo.chinafree.ui.sjcj.tj

import android.annotation.SuppressLint
import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

class SjcjTjListDetailActivity:CoreBaseActivity() {

    @SuppressLint("ResourceType")
    override fun initView() {
        val layer_id = intent.getStringExtra("layer_id") ?: ""
        val layer_code = intent.getStringExtra("layer_code") ?: ""
        val data_id = intent.getStringExtra("data_id") ?: ""
        supportFragmentManager.beginTransaction().replace(R.id.fl_content,
            SjcjTjListDetailFragment.newInstance(layer_id,layer_code,data_id)
        ).commit()
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_common_for_fragment
}
