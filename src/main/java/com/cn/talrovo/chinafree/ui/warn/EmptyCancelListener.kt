/*
 * No-op cancel handler for dialogs that require one.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.lxj.xpopup.interfaces.OnCancelListener

internal object EmptyCancelListener : OnCancelListener {
    override fun onCancel() {

    }
}
