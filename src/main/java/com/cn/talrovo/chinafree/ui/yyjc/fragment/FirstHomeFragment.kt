/*
 * Shows one child fragment chosen by `CommonUtils` in `fl_content`. `changeHomePage` swaps it only
 * when the home page key has changed.
 */
package com.cn.talrovo.chinafree.ui.yyjc.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment

class FirstHomeFragment : CoreBaseFragment() {
    /**
     * This starts at "-1", so the first call replaces the child unless `getHomePage` also returns
     * "-1".
     */
    var currentHomePage: String = "-1"
    var currentFragment: Fragment? = null
    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.fragment_yyjc_first_home

    override fun initView() {
        changeHomePage()
    }

    fun changeHomePage() {
        val tempHomePage = CommonUtils.getHomePage()
        // The fragment is fetched before the comparison, so it is obtained even when it is then
        // discarded.
        val tempFragment = CommonUtils.getHomePageFragment()
        if (this.currentHomePage == tempHomePage) {
            return
        }
        this.currentHomePage = tempHomePage
        this.currentFragment = tempFragment
        // `commitNow` runs synchronously, so the new child is attached by the time this returns.
        childFragmentManager.beginTransaction().replace(R.id.fl_content,tempFragment).commitNow()

    }
}
