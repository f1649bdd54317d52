/*
 * No-op cancel handler: declining the dialog leaves state unchanged.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.lxj.xpopup.interfaces.OnCancelListener

internal object OpenGpsCancelListener : OnCancelListener {
    override fun onCancel() {
    }
}
