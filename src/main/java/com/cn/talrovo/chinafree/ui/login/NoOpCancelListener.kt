/*
 * Stateless XPopup cancel listener whose onCancel does nothing.
 */
package com.cn.talrovo.chinafree.ui.login

import com.lxj.xpopup.interfaces.OnCancelListener

object NoOpCancelListener : OnCancelListener {
    override fun onCancel() { /* no-op */
    }
}
