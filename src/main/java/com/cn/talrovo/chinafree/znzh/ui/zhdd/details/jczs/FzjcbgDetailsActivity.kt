/*
 * Shows the title, kssj and content of one JqxxFzjcbgData that FzjcbgActivity hands over as a JSON
 * string in the "data" extra.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.cn.talrovo.chinafree.znzh.R
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.JqxxFzjcbgData

import kotlinx.android.synthetic.main.activity_fzjcbg_details.*

class FzjcbgDetailsActivity : CoreBaseActivity() {
    companion object {
        /**
         * data must be JSON in JqxxFzjcbgData's shape, or the Gson parse in initParam fails.
         */
        fun start(context: Context, data: String) {
            context.startActivity(Intent(context, FzjcbgDetailsActivity::class.java).putExtra("data", data))
        }
    }

    private var details: JqxxFzjcbgData? = null

    override fun initParam() {
        super.initParam()
        // When the extra is missing, the empty string is parsed and details may end up null; the
        // views then show empty text.
        details = Gson().fromJson(intent.getStringExtra("data") ?: "", JqxxFzjcbgData::class.java)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fzjcbg_details
    }

    override fun initView() {
        title_toolbar.title = ""
        tv_title.text = "\u8be6\u60c5"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_content_title.text = details?.title ?: ""
        tv_time.text = details?.kssj ?: ""
        tv_content.text = details?.content ?: ""
    }
}
