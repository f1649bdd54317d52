/*
 * Reacts to a DisasterJCJSecondChangeEvent by offering a location-change prompt for a case. It
 * shares center.zqxpPopupView with the other case consumers, so any popup held there is dismissed
 * first, even one opened by a different event type. Confirming the prompt dismisses it, clears the
 * slot and opens NewCaseDetailsActivity for the zqid.
 */
package com.cn.talrovo.chinafree.manager

import com.cn.talrovo.chinafree.event.DisasterJCJSecondChangeEvent
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.widget.LocationChangeTipsPopupView
import com.lxj.xpopup.XPopup

import io.reactivex.functions.Consumer

class DisasterJcjChangeConsumer(private val center: ZhiDuiCMDMessageCenter) : Consumer<DisasterJCJSecondChangeEvent> {
    override fun accept(event: DisasterJCJSecondChangeEvent) {
        if (null != center.zqxpPopupView && center.zqxpPopupView?.isShow == true) {
            center.zqxpPopupView?.dismiss()
        }
        val data = event.data
        // optString returns an empty string for a missing key, so an event without zqid shows
        // nothing, though the previous popup is already gone.
        val zqid: String? = event.data.optString("zqid")
        if (null != zqid && zqid.isNotEmpty()) {
            var nr = "原【${data.optString("sfdz")}】的警情由${data.optString("dept_name")}-${data.optString("sendUserName")}" +
                    "上报了新的位置【${data.optString("dz")}】，" +
                    "是否立即查看？"
            center.zqxpPopupView = XPopup.Builder(center.activity)
                    .dismissOnTouchOutside(false)
                    .asCustom(LocationChangeTipsPopupView(center.activity, "警情位置已变更", nr) {
                        center.zqxpPopupView?.dismiss()
                        center.zqxpPopupView = null
                        NewCaseDetailsActivity.start(zqid, center.activity)
                    })
                    .show()
        }
    }
}
