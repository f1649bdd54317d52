/*
 * A zero-argument function that returns the fragment passed at construction, the same instance on
 * every call.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SjcjHomeFragmentViewModelsFragment(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
