/*
 * Adapts an XPopup cancel event to a string callback, always invoking it with an empty string.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import com.lxj.xpopup.interfaces.OnCancelListener

internal class MajoEventsDetailsActivityAjztfkCancelListener(private val callback: (data: String) -> Unit) : OnCancelListener {
    override fun onCancel() {
        callback.invoke("")
    }

}
