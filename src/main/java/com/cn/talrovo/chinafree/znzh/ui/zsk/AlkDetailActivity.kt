/*
 * Shows one entry as a title and a body text. Callers use the companion start methods, which store
 * both strings in companion fields and launch the screen; initView then copies them into instance
 * fields and fills the layout. The text travels through those shared fields, not the Intent, so
 * start must run before initView reads them.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.databinding.ActivityAlkDetaliBinding
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Alk

class AlkDetailActivity : CoreBaseActivity() {
    private val mVB: ActivityAlkDetaliBinding by lazy { ActivityAlkDetaliBinding.bind(findViewById(R.id.root)) }

    private var title: String? = null
    private var content: String? = null
    private var data: Alk? = null

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_alk_detali

    override fun initView() {
        title = cTitle
        content = cContent
        // With both strings null or blank there is nothing to show, so the screen closes before
        // any view is touched.
        if (title.isNullOrBlank() && content.isNullOrBlank()) {
            finish()
            return
        }
        mVB.title.tvTitle.text = "详情"
        mVB.title.titleToolbar.setNavigationOnClickListener { onBackPressed() }
        // The title is parsed as HTML, while the content below is set as plain text.
        mVB.alTitle.text = Html.fromHtml(title)
        mVB.alContent.text = content
    }


    companion object {
        var cTitle: String? = null
        var cContent: String? = null

        fun start(context: Context, data: Alk) {
            start(context, data.name ?: "", data.textContent ?: "")
        }
        /**
         * The later call's values replace any earlier ones, since both calls write the same two
         * fields.
         */
        fun start(context: Context, title: String, content: String) {
            cTitle = title
            cContent = content
            context.startActivity(Intent(context, AlkDetailActivity::class.java))
        }
    }
}
