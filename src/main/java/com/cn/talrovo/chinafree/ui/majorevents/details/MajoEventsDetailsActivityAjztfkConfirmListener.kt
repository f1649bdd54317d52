/*
 * Adapts an XPopup confirm event to a string callback, always invoking it with an empty string.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import com.lxj.xpopup.interfaces.OnConfirmListener

internal class MajoEventsDetailsActivityAjztfkConfirmListener(private val callback: (data: String) -> Unit) : OnConfirmListener {
    override fun onConfirm() {
        callback.invoke("")
    }

}
