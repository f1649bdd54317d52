/*
 * Reads the layer, data and operation-type extras, using an empty string for any that are missing,
 * and shows a SjcjSjjgDataHistoryFragment built from them in fl_content.
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

import android.os.Bundle

import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 收集查询详情界面
 */
class SjcjSjjgDataHistoryActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sjcj_sjjg_data_history
    }

    override fun initView() {
        //图层ID
        val layerID = intent.getStringExtra("layer_id")?:""
        //数据id
        val dataID = intent.getStringExtra("data_id")?:""
        //操作类型
        val czlx = intent.getStringExtra("czlx")?:""
        // commitNow runs the replace synchronously, so the fragment is in place when initView
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content,
            SjcjSjjgDataHistoryFragment.newInstance(layerID,dataID,czlx)).commitNow()
    }
}
