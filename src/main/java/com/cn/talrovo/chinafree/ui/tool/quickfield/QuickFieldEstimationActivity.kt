/*
 * Hosts the quick-estimation screen: a toolbar whose back arrow closes the activity, and a sliding
 * tab bar over a non-swiping pager. TabLayoutManager binds the tab titles from quickField to a
 * fragment list that holds one StuffEstimationFragment.
 */
package com.cn.talrovo.chinafree.ui.tool.quickfield

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.NoScrollViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.quickField
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class QuickFieldEstimationActivity : CoreBaseActivity() {


    private var loading: BasePopupView? = null

   private  var jqId = ""

    private  var cjId = ""

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_quick_field_estimation



    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // The title is blanked before the toolbar becomes the action bar, so no activity title
        // shows next to the tabs.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        val lisFragment: MutableList<Fragment> = ArrayList()
        lisFragment.add(StuffEstimationFragment.newInstance())
        // Titles and fragments are matched by position in the two lists passed here.
        TabLayoutManager.getInstance().setSlidingTabData(
            this, findViewById<SlidingTabLayout>(R.id.tabLayout_sliding), findViewById<NoScrollViewPager>(R.id.viewPager1),
            getTabTitles(), lisFragment
        )



    }

    override fun initData() {
        super.initData()
    }


    /**
     * Copies quickField into a new List for the tab bar.
     */
    fun getTabTitles(): List<String> {
        return quickField.toList()
    }


}
