/*
 * Cancel handler for a popup where cancelling needs no extra action.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import com.lxj.xpopup.interfaces.OnCancelListener

internal object MajoEventsDetailsActivityOpenGpsCancelListener : OnCancelListener {
    override fun onCancel() {
    }
}
