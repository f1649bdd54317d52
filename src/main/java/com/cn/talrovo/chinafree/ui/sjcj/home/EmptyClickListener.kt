/*
 * Click listener with an empty body; assigning it to a view gives clicks no effect.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
