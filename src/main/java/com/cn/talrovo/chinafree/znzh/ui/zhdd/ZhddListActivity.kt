/*
 * Picks one of two fragments to show in fl_content, based on the "type" string extra that start
 * puts in the launching intent. initParam stores that extra in type, and initView reads type to
 * set the heading and commit the fragment. initView therefore needs initParam to have run first.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

class ZhddListActivity : CoreBaseActivity() {
    /**
     * Being lateinit, reading this before initParam assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: String

    companion object {
        const val TYPE_JQLB_DZJY = "jqlb_dzjy"
        const val TYPE_JQLB_HLJY = "jqlb_hljy"
        const val TYPE_JQLB_CSMH = "jqlb_csmh"
        const val TYPE_JQLB_SLHZ = "jqlb_slhz"
        const val TYPE_ZHDD = "zhdd"

        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, ZhddListActivity::class.java).putExtra("type", type))
        }
    }

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string, which takes the list branch in initView.
        type = intent.getStringExtra("type") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_zhdd_list

    override fun initView() {
        // The toolbar's own title is cleared because the heading is shown through tv_title
        // instead.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }

        // Only an exact match with TYPE_ZHDD gets ZhddFragment. Every other value goes to
        // JqListFragment with type passed on, including the TYPE_JQLB_ constants, unknown strings
        // and "".
        if (type == TYPE_ZHDD) {
            findViewById<TextView>(R.id.tv_title).text = "指挥调度"
            // replace drops any fragment already in fl_content. commitNow attaches the new one
            // before initView returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, ZhddFragment())
                .commitNow()
        } else {
            findViewById<TextView>(R.id.tv_title).text = "警情列表"
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, JqListFragment.newInstance(type))
                .commitNow()
        }
    }
}
