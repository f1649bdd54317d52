package com.cn.talrovo.chinafree.ui.warn

import android.os.Bundle

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityCopyrightInfoBinding
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseActivity

class JcjZdTjActivity : CoreBaseActivity() {
    /**
     * Lazy, so findViewById runs at first use in initView rather than during construction.
     */
    private val mVB by lazy { ActivityCopyrightInfoBinding.bind(findViewById(R.id.root)) }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_jcj_zd_tj
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "消防接处警"
        // The toolbar's own title is blanked so that only tvTitle shows.
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mVB.tvBqxx.text = IMSConfig.copyrightInformation
    }
}
