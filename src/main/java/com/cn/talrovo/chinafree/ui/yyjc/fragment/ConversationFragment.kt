/*
 * Shows four tabs, each holding its own `ConversationListFragment`. `TabLayoutManager` binds them
 * to the sliding tab strip and the view pager found in this fragment's layout.
 */
package com.cn.talrovo.chinafree.ui.yyjc.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.conversation.ConversationListFragment
import com.flyco.tablayout.SlidingTabLayout
import com.vincent.abcl.library_core.base.CoreBaseFragment

class ConversationFragment : CoreBaseFragment() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_yyjc_conversation

    override fun initView() {
        // Each title in the list below pairs with the fragment at the same index.
        val listFragment = mutableListOf<Fragment>()
        listFragment.add(ConversationListFragment())
        listFragment.add(ConversationListFragment())
        listFragment.add(ConversationListFragment())
        listFragment.add(ConversationListFragment())
        // `view!!` throws if this runs before the fragment's view exists.
        TabLayoutManager.getInstance().setSlidingTabData(this,
            view!!.findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn),
            view!!.findViewById<ViewPager>(R.id.vp_content_list),
            arrayListOf("指令","单聊","群聊","更多"), listFragment)
    }
}
