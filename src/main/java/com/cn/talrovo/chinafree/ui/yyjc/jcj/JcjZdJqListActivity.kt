/*
 * Hosts two JcjZdJqFragment instances in one container and lets a button toggle between them. The
 * "znzh" instance is built with type "0" and the "jcj" instance with type "1", and both get the
 * same department, status and date filters from the launching Intent. start packs the extras, and
 * initParam and initView unpack them. initView either reuses fragments already registered under
 * those tags or creates and adds them, leaving "znzh" visible.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import kotlinx.android.synthetic.main.activity_jcj_zd_jq_list.*

class JcjZdJqListActivity : CoreBaseActivity() {

    private lateinit var ajztfl: String
    private lateinit var startDate: String
    private lateinit var endDate: String


    companion object {
        /**
         * Every extra defaults to an empty string, so callers may pass only the filters they need.
         */
        fun start(
            context: Context, ajztfl: String = "", startDate: String = "",
            endDate: String = "", dept_name: String = "", dept_id: String = ""
        ) {
            (context).startActivity(
                Intent(
                    context,
                    JcjZdJqListActivity::class.java
                ).putExtra("ajztfl", ajztfl)
                    .putExtra("startDate", startDate)
                    .putExtra("endDate", endDate)
                    .putExtra("dept_name", dept_name)
                    .putExtra("dept_id", dept_id)
            )
        }
    }

    // Fills the lateinit filter fields that initView reads when building the fragments, so this
    // has to run before initView; a missing extra becomes an empty string.
    override fun initParam() {
        super.initParam()
        ajztfl = intent.getStringExtra("ajztfl") ?: ""
        startDate = intent.getStringExtra("startDate") ?: ""
        endDate = intent.getStringExtra("endDate") ?: ""
    }


    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        var dept_name = intent.getStringExtra("dept_name") ?: ""
        var dept_id = intent.getStringExtra("dept_id") ?: ""

        // An empty department name gives the plain title; otherwise the name is prefixed with a
        // hyphen.
        tv_title.text = if (dept_name.isEmpty()) "警情列表" else "${dept_name}-警情列表"

        // Looking up by tag reuses a fragment the FragmentManager already holds, for example after
        // the activity is recreated, instead of making a second copy.
        val znzhFragment = supportFragmentManager.findFragmentByTag("znzh") as? JcjZdJqFragment
            ?: JcjZdJqFragment.newInstance(
            "0",
            dept_name, dept_id, ajztfl, startDate, endDate
        )
        val jcjFragment = supportFragmentManager.findFragmentByTag("jcj") as? JcjZdJqFragment
            ?: JcjZdJqFragment.newInstance(
            "1",
            dept_name, dept_id, ajztfl, startDate, endDate
        )

        tv_switch.setOnClickListener {
            // The view tag records which fragment is shown: null or false means "znzh" is visible,
            // so a click shows "jcj" and stores true, and the next click reverses it.
            if (it.tag != null && it.tag as Boolean) {
                it.tag = false
                supportFragmentManager.beginTransaction()
                    .hide(jcjFragment).show(znzhFragment).commit()
                tv_switch.text = "支队环境"
            } else {
                it.tag = true
                supportFragmentManager.beginTransaction()
                    .hide(znzhFragment).show(jcjFragment).commit()
                tv_switch.text = "总队环境"
            }
        }

        // The isAdded checks keep a reused fragment from being added twice. The transaction always
        // ends with "znzh" shown and "jcj" hidden, which matches the null tag the switch starts
        // with.
        val transaction = supportFragmentManager.beginTransaction()
        if (!znzhFragment.isAdded) transaction.add(R.id.fl_content, znzhFragment, "znzh")
        if (!jcjFragment.isAdded) transaction.add(R.id.fl_content, jcjFragment, "jcj")
        transaction
            .hide(jcjFragment)
            .show(znzhFragment).commit()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_jcj_zd_jq_list
}
