/*
 * Forwards an XPopup dialog cancel to the callback as an empty string.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.lxj.xpopup.interfaces.OnCancelListener

class AjztfkDialogCancelListener(private val callback: (String) -> Unit) : OnCancelListener {

    override fun onCancel() {
        callback("")
    }
}
