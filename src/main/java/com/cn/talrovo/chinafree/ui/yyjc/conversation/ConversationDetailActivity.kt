/*
 * Shows one notice fragment: the screen inflates its layout, reads the "data" string extra and
 * puts the fragment built from it into the content container.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

class ConversationDetailActivity: CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_conversation_detail
    }

    override fun initView() {
        // A missing extra becomes an empty string, so the fragment is still created.
        val data = intent.getStringExtra("data") ?: ""
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, ConversationDetailNoticeFragment.newInstance(data)).commitNow()
    }


}
