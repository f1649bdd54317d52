/*
 * Hosts three HandoverFragment pages in a ViewPager, built with the arguments "", "1" and "2", and
 * links them to stl_tab through TabLayoutManager, with titles taken from R.array.arrays_handover.
 * Selecting a page asks that page's fragment to refresh. Results from activities started here go
 * to the fragment on the current page. The three fragment fields are lateinit and set in initView,
 * so onActivityResult and the page listener rely on initView having run.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_handover.*

class HandoverActivity : CoreBaseActivity() {

    private val viewModel: HandoverViewModel = HandoverViewModel()

    private lateinit var qbHandoverFragment: HandoverFragment
    private lateinit var jgwHandoverFragment: HandoverFragment
    private lateinit var wtjbHandoverFragment: HandoverFragment
    // Tab chosen once setup ends; 0 leaves the first tab showing, and any other value makes
    // initView select that tab.
    private var index: Int = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_handover
    }

    override fun initView() {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        // Request code 768 and intentFlag 0 go to AddHandoverActivity; the result comes back
        // through onActivityResult below.
        iv_add.setOnClickListener {
            startActivityForResult(
                Intent(
                    this, AddHandoverActivity::class.java
                ).putExtra("intentFlag", 0), 768
            )
        }

        val mTitles = getTabTitles()

        val fragmentList: MutableList<Fragment> = ArrayList()
        // Order in fragmentList sets page positions: 0 gets "", 1 gets "1" and 2 gets "2".
        // onPageSelected, onActivityResult and the title array all index by these positions, so
        // they must keep the same order.
        qbHandoverFragment = HandoverFragment.newInstance("")
        wtjbHandoverFragment = HandoverFragment.newInstance("1")
        jgwHandoverFragment = HandoverFragment.newInstance("2")
        fragmentList.add(qbHandoverFragment)
        fragmentList.add(wtjbHandoverFragment)
        fragmentList.add(jgwHandoverFragment)
        TabLayoutManager.getInstance()
            .setSlidingTabData(this, stl_tab, viewPager1, mTitles, fragmentList)

        // ViewPager does not call onPageSelected for the page shown first, so this only refreshes
        // pages the user moves to later.
        viewPager1?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        qbHandoverFragment.onRefreshData()
                    }
                    1 -> {
                        wtjbHandoverFragment.onRefreshData()
                    }
                    2 -> {
                        jgwHandoverFragment.onRefreshData()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        if (index != 0) {
            stl_tab.currentTab = index
        }
    }


    override fun initData() {
        super.initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Index by currentItem follows fragmentList's order, so currentItem 1 forwards to
        // wtjbHandoverFragment and 2 to jgwHandoverFragment.
        super.onActivityResult(requestCode, resultCode, data)
        // The form started from iv_add (768) reloads the tab shown, as its own edits do; the others reload when selected.
        listOf(qbHandoverFragment, wtjbHandoverFragment, jgwHandoverFragment)[viewPager1.currentItem]
            .onActivityResult(requestCode, resultCode, data)
    }


    // Titles pair with the fragments by position, so the array's order must match the order of
    // fragmentList in initView.
    fun getTabTitles(): List<String> {
        return resources.getStringArray(R.array.arrays_handover).toList()
    }

}
