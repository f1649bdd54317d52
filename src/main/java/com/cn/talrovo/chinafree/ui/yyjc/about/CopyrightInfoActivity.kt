package com.cn.talrovo.chinafree.ui.yyjc.about

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityCopyrightInfoBinding
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 版权信息界面
 */
class CopyrightInfoActivity : CoreBaseActivity() {

    private val mVB: ActivityCopyrightInfoBinding by lazy { ActivityCopyrightInfoBinding.bind(findViewById(R.id.root)) }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_copyright_info

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "版权信息"
        // Clears the toolbar's own title so that only the custom header text view shows the
        // heading.
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener { onBackPressed() }
        mVB.tvBqxx.text = IMSConfig.copyrightInformation
    }
}
