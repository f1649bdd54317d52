/*
 * Closes the wrapped popup window on any click, such as a tap on a menu's root.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import android.widget.PopupWindow

class DismissClickListener internal constructor(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }

}
