/*
 * Sets up the warning screen: a colored status bar, a toolbar that closes the activity, and a
 * sliding tab layout with one tab that holds a single EarlyWarningFragment.
 */
package com.cn.talrovo.chinafree.ui.tool.earlywarninfo

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.NoScrollViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class EarlyWarningListActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?) =
        R.layout.activity_early_waring_list

    override fun initView() {

        // Colors the status bar with the main color, with the trailing 0 argument passed as shown.
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        // The toolbar's own title is cleared because the text is set in the separate tv_title
        // view.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<TextView>(R.id.tv_title).text = "预警信息"
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        // The titles list and the fragment list must stay the same length and order, since
        // TabLayoutManager pairs them by position.
        val titles = mutableListOf("预警信息")
        val listFragment = ArrayList<Fragment>()
        listFragment.add(EarlyWarningFragment.newInstance())
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            findViewById<SlidingTabLayout>(R.id.tabLayout_sliding),
            findViewById<NoScrollViewPager>(R.id.viewPager1),
            titles,
            listFragment
        )
    }

}
