/*
 * Shows a popup for each OutFireSceneEvent and replaces any popup still showing from an earlier
 * event. The popup reference lives on the shared center, so both the next event and the popup's
 * own close callback can reach it.
 */
package com.cn.talrovo.chinafree.manager

import com.cn.talrovo.chinafree.event.OutFireSceneEvent
import com.cn.talrovo.chinafree.widget.OutInFireScenePopupView
import com.lxj.xpopup.XPopup

import io.reactivex.functions.Consumer

class CrhcConsumer(private val center: ZhiDuiCMDMessageCenter) : Consumer<OutFireSceneEvent> {
    override fun accept(event: OutFireSceneEvent) {
        if (null != center.crhcPopupView && center.crhcPopupView?.isShow == true) {
            center.crhcPopupView?.dismiss()
        }
        center.crhcPopupView = XPopup.Builder(center.activity)
                .dismissOnTouchOutside(false)
                .asCustom(OutInFireScenePopupView(center.activity, event.data) {
                    // Clearing the reference lets the next event skip the dismiss step.
                    center.crhcPopupView?.dismiss()
                    center.crhcPopupView = null
                })
                .show()
    }
}
