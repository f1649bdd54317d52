/*
 * Returns the same fragment, given at construction, on every call.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import androidx.fragment.app.Fragment

/**
 * 获取Fragment
 */
class FragmentOwnerProducer(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
