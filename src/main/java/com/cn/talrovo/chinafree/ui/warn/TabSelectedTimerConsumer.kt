/*
 * Runs after a timer delay and moves the tab selection back to the tab recorded in the listener's
 * old field.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.R
import com.google.android.material.tabs.TabLayout
import io.reactivex.functions.Consumer

class TabSelectedTimerConsumer constructor(private val outer:CaseDetailsTabListener):Consumer<Long>{
    override fun accept(t: Long) {
        // Returning from the extra-info tab itself always goes back to tab 0.
        if (outer.old == "补充信息"){
            outer.helper.itemView.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
            return
        }
        // With four tabs, the index comes from tabTexts. Otherwise a three-tab order without the
        // task tab is used, so "警情时序" maps to 1. An unknown text gives -1, getTabAt returns null,
        // and nothing is selected.
        if (outer.helper.itemView.findViewById<TabLayout>(R.id.tabLayout).tabCount == 4){
            outer.helper.itemView.findViewById<TabLayout>(R.id.tabLayout).getTabAt(outer.tabTexts.indexOf(outer.old))?.select()
        }else{
            outer.helper.itemView.findViewById<TabLayout>(R.id.tabLayout).getTabAt(arrayListOf("警情信息","警情时序", "补充信息").indexOf(outer.old))?.select()
        }
    }
}
