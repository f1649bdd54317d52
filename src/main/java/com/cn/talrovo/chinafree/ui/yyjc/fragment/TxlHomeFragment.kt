/*
 * Fills the contacts tab with a single child fragment, chosen by the account type that CommonUtils
 * reports.
 */
package com.cn.talrovo.chinafree.ui.yyjc.fragment

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.PersonAddressBookFragment
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment

class TxlHomeFragment: CoreBaseFragment() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_yyjc_txl_home
    }

    override fun initView() {

        // When isZhidAccount is true, the child is PersonAddressBookFragment in home-page mode;
        // otherwise it is TxlFragment.
        val tempFragment =
            if (CommonUtils.isZhidAccount()) PersonAddressBookFragment.newInstance(
                isHomePage = true
            ) else TxlFragment()
        // commitNow runs the replace right away, so the child is attached before initView returns.
        // Replace also removes any fragment already in fl_content.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_content, tempFragment)
            .commitNow()
    }
}
