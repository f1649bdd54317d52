/*
 * Function object that returns, on every call, the fragment given at construction.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
