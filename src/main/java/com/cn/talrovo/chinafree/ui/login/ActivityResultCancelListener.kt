/*
 * Stateless XPopup cancel listener that ignores cancellation.
 */
package com.cn.talrovo.chinafree.ui.login

import com.lxj.xpopup.interfaces.OnCancelListener

object ActivityResultCancelListener : OnCancelListener {
    override fun onCancel() { /* no-op */
    }
}
