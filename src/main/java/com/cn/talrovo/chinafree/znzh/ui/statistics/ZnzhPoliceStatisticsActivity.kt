/*
 * Hosts the police statistics screen. TabLayoutManager binds a SlidingTabLayout to a
 * NoScrollViewPager holding one ZnzhPoliceStatisticsFragment under one tab title. The page
 * listener asks that fragment to reload through onRefreshData whenever the pager reports position
 * 0 selected. The fragment field must be assigned before the listener is added, because the
 * listener reads it.
 */
package com.cn.talrovo.chinafree.znzh.ui.statistics

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.widget.NoScrollViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.vincent.abcl.library_core.base.CoreBaseActivity

class ZnzhPoliceStatisticsActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_znzh_police_statistics
    }

    private var index: Int = 0
    /**
     * lateinit, assigned in initView before the page listener that uses it is registered.
     */
    private lateinit var policeStatisticsFragment: ZnzhPoliceStatisticsFragment


    override fun initView() {
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<TextView>(R.id.tv_title).text = "警情统计"
        setSupportActionBar(findViewById(R.id.title_toolbar))

        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }

        // Fragment列表
        val listFragment = mutableListOf<Fragment>()
        // Created with an empty string argument.
        policeStatisticsFragment = ZnzhPoliceStatisticsFragment.newInstance("")
        listFragment.add(policeStatisticsFragment)

        // 绑定
        TabLayoutManager.getInstance()
            .setSlidingTabData(
                this, findViewById<SlidingTabLayout>(R.id.stl_tab), findViewById<NoScrollViewPager>(R.id.viewPager1),
                mutableListOf("警情统计"), listFragment
            )

        findViewById<NoScrollViewPager>(R.id.viewPager1)?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only position 0 exists. Adding a tab needs a title, a fragment and a branch here, or
            // selecting the new page does nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> policeStatisticsFragment.onRefreshData()
                }
            }
        })
    }

}
