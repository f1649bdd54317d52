/*
 * Removes the fragment's distance circle, if there is one, when the popup it is registered on
 * closes.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.widget.PopupWindow

class SjcjHomeFragmentDistanceDismissListener constructor(private val clickListener: SjcjHomeFragmentDistanceClickListener) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        clickListener.fragment.circle?.run {
            remove()
        }
    }

}
