/*
 * Cancel handler for an XPopup dialog that performs no action when the dialog is cancelled.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.lxj.xpopup.interfaces.OnCancelListener

object CarStatusCancelListener : OnCancelListener {
    override fun onCancel() {

    }
}
