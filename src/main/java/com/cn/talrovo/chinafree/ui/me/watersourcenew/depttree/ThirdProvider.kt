/*
 * Third-level rows reuse the first level's binding and click handling, with their own view type
 * and layout.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew.depttree

import com.cn.talrovo.chinafree.R

class ThirdProvider(type:Int): FirstProvider(type) {
    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.item_dep_tree_third
}
