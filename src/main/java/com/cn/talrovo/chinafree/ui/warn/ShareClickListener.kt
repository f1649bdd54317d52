/*
 * Share menu item: closes the overflow popup first, then passes sharing to the activity.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import android.widget.PopupWindow

internal class ShareClickListener(
    private val activity: NewCaseDetailsActivity,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
        activity.shareDisaster()
    }
}
