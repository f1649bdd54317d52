/*
 * Dismiss listener with an empty body, so closing the popup triggers nothing further.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.widget.PopupWindow

internal object PopupDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
