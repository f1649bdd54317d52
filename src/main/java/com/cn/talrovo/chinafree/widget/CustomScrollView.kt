/*
 * A ScrollView that, after the base handling, passes each scroll change to mCallback as new left,
 * new top, old left and old top.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class CustomScrollView:ScrollView {

    constructor(context: Context,attrs:AttributeSet?):super(context,attrs)


    var mCallback: ((Int,Int,Int,Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mCallback?.invoke(l,t,oldl,oldt)
    }
}
