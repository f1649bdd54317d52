/*
 * Shows police statistics in a sliding-tab pager with a single tab. initView colours the status
 * bar, makes the toolbar's navigation button finish the activity, and hands one tab title and one
 * PoliceStatisticsFragment to TabLayoutManager. A page listener asks the fragment to refresh its
 * data when its page is selected.
 */
package com.cn.talrovo.chinafree.ui.statistics

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_police_statistics.*

class PoliceStatisticsActivity : CoreBaseActivity() {

    // Assigned in initView before the page listener is attached, so the listener always finds it
    // initialised.
    private lateinit var policeStatisticsFragment: PoliceStatisticsFragment



    private var index: Int = 0
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_police_statistics

    override fun initView() {
        // 设置状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // Clearing the title before setSupportActionBar keeps the action bar from showing a
        // default label.
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        //左上角返回键
        title_toolbar.setNavigationOnClickListener { finish() }

        val listFragment = mutableListOf<Fragment>()
        policeStatisticsFragment = PoliceStatisticsFragment.newInstance("")
        listFragment.add(policeStatisticsFragment)

        // Titles and fragments are matched by position, so both lists must keep the same length
        // and order.
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            stl_tab,
            viewPager1,
            mutableListOf("警情统计"),
            listFragment
        )
        viewPager1?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Position 0 is the only page, and a new tab needs its own branch here to get
            // refreshed.
            override fun onPageSelected(position: Int) {
                when(position){
                    0->{
                        policeStatisticsFragment.onRefreshData()
                    }
                }
            }
        })
    }
}
