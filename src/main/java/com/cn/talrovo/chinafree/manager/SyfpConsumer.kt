/*
 * Shows a SourceWaterDistributionPopupView for each SourceWaterDistributionEvent and passes the
 * event data through unchanged. A popup still showing from an earlier event is dismissed first,
 * and the popup's own callback dismisses it and clears center.syfpPopupView.
 */
package com.cn.talrovo.chinafree.manager

import com.cn.talrovo.chinafree.event.SourceWaterDistributionEvent
import com.cn.talrovo.chinafree.widget.SourceWaterDistributionPopupView
import com.lxj.xpopup.XPopup

import io.reactivex.functions.Consumer

class SyfpConsumer(private val center: ZhiDuiCMDMessageCenter) : Consumer<SourceWaterDistributionEvent> {
    override fun accept(event: SourceWaterDistributionEvent) {
        if (null != center.syfpPopupView && center.syfpPopupView?.isShow == true) {
            center.syfpPopupView?.dismiss()
        }
        center.syfpPopupView = XPopup.Builder(center.activity)
                .dismissOnTouchOutside(false)
                .asCustom(SourceWaterDistributionPopupView(center.activity, event.data) {
                    center.syfpPopupView?.dismiss()
                    // Nulling the slot marks that no popup is pending for the next event.
                    center.syfpPopupView = null
                })
                .show()
    }
}
