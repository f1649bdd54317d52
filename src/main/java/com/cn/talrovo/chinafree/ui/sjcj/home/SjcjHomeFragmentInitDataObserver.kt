/*
 * An Observer of Pair<Boolean, Int> whose onChanged ignores every value.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.lifecycle.Observer

object SjcjHomeFragmentInitDataObserver : Observer<Pair<Boolean, Int>> {
    override fun onChanged(pair: Pair<Boolean, Int>?) {
    }

}
