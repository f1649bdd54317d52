/*
 * Sets up a screen that shows one duty fragment inside a sliding tab strip with a single tab.
 * initView creates the ZnzhDutyFragment and hands it, with a one-entry title list, to
 * TabLayoutManager, which links the tab strip stl_tab to viewPager1. A page-change listener then
 * asks the fragment to reload when page 0 is selected.
 */
package com.cn.talrovo.chinafree.znzh.ui.duty

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

import kotlinx.android.synthetic.main.activity_znzh_duty.*

class ZnzhDutyActivity : CoreBaseActivity() {

    private var index = 0

    // Assigned in initView before the page listener is added, so the listener can always read it.
    private lateinit var dutyFragment: ZnzhDutyFragment

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_znzh_duty
    }



    override fun initView() {
        title_toolbar.title = ""
        tv_title.text = "值排班"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        val listFragment = arrayListOf<Fragment>()
        dutyFragment = ZnzhDutyFragment.newInstance("")
        listFragment.add(dutyFragment)
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            stl_tab,
            viewPager1,
            mutableListOf( "值排班"),
            listFragment
        )
        viewPager1?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                if (position == 0){
                    dutyFragment.onRefreshData()
                }
            }
        })
    }
}
