/*
 * Shows the approval lists as three swipeable tabs over a NoScrollViewPager. Each tab is an
 * ExamineApproveFragment that differs only by its Constant.ExamineApprove type key. The tab titles
 * come from approvalField and are handed to TabLayoutManager with the fragment list as two
 * parallel lists, so a tab added to one list needs an entry at the same position in the other.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.widget.NoScrollViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.approvalField
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * Description: 信息审批
 */
class ApprovalListActivity : CoreBaseActivity(){

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_approval_list
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color),0)
        val toolBar = findViewById<Toolbar>(R.id.title_toolbar)
        // Clears the toolbar's own title because the screen title is written into tv_title_dw just
        // below.
        toolBar.title = ""
        val mTitle = findViewById<TextView>(R.id.tv_title_dw)
        mTitle.text = "信息审批"
        setSupportActionBar(findViewById(R.id.title_toolbar))

        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }

        // Fragment order fixes tab order: the first title in approvalField labels the TYPE_FXYJFB
        // list, the second labels TYPE_ZQFXYJFB and the third labels TYPE_SJSB.
        val listFragment = ArrayList<Fragment>()

        // The first argument is passed as an empty string to every tab. Only the second, the type
        // key, separates the three lists.
        listFragment.add(ExamineApproveFragment.newInstance("", Constant.ExamineApprove.TYPE_FXYJFB.key))
        listFragment.add(ExamineApproveFragment.newInstance("", Constant.ExamineApprove.TYPE_ZQFXYJFB.key))
        listFragment.add(ExamineApproveFragment.newInstance("", Constant.ExamineApprove.TYPE_SJSB.key))

        TabLayoutManager.getInstance()
                .setSlidingTabData(this,
                        findViewById<SlidingTabLayout>(R.id.tabLayout_sliding),
                        findViewById<NoScrollViewPager>(R.id.viewPager1),
                        getTabTitles(),
                        listFragment
                )
    }

    /**
     * Copies approvalField into a list for the tab widget. Its length should equal the three
     * fragments built in initView.
     */
    private fun getTabTitles(): List<String> {
        return approvalField.toList()
    }
}
