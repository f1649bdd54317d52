/*
 * Screen showing the dispatched-force list for one id, passed in the zqid extra, split into two
 * swipeable tabs backed by DpllqdpcFragment and DpllqdzdFragment. start is the entry point that
 * puts the extra. initParam reads it so that initView can hand the same id to both fragments.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import kotlinx.android.synthetic.main.activity_dpllqd.*

/**
 * 调派力量清单
 */
class DpllqdActivity: CoreBaseActivity()  {


    private lateinit var zqId: String

    override fun initParam() {
        super.initParam()
        // A missing extra falls back to an empty id, so the fragments are still built but receive
        // an empty string.
        zqId = intent.getStringExtra("zqid") ?: ""

    }

    companion object {

        fun start(context: Context, zqid: String) {
            context.startActivity(Intent(context, DpllqdActivity::class.java)
                .putExtra("zqid",zqid))

         }

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dpllqd
    }

    override fun initView() {
        title_toolbar.setTitle("")
        tv_title.setText("调派力量清单")
        setSupportActionBar(title_toolbar)

        // The toolbar's navigation icon closes the screen.
        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        // The order of the fragments must match the order of the two titles passed to
        // setSlidingTabData, since tabs and pages are paired by position.
        val  mFragments=ArrayList<Fragment>()
        mFragments.add(DpllqdpcFragment.newInstance(zqId))
        mFragments.add(DpllqdzdFragment.newInstance(zqId))

        TabLayoutManager.getInstance()
            .setSlidingTabData(this, stl_tab, vp_content,
                arrayListOf("批次视图","支队视图"), mFragments)

        vp_content.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {

            }
        })
    }


}
