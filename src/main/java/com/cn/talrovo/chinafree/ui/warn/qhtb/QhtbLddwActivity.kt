package com.cn.talrovo.chinafree.ui.warn.qhtb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 群呼通报 of an incident: hosts QhtbFragment (linkage units and address book tabs) for the
 * incident given as "zqid".
 */
class QhtbLddwActivity : CoreBaseActivity() {

    companion object {
        fun start(context: Context, zqid: String?) {
            context.startActivity(Intent(context, QhtbLddwActivity::class.java).putExtra("zqid", zqid ?: ""))
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_qhtb_lddw

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.fl_qhtb_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_qhtb_container, QhtbFragment.newInstance(intent.getStringExtra("zqid") ?: ""))
                .commit()
        }
    }
}
