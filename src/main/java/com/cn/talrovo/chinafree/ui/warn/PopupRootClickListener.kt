/*
 * Closes the given popup on any tap on the view it is attached to.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import android.widget.PopupWindow

internal class PopupRootClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
