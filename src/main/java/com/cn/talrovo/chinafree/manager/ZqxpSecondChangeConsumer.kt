/*
 * Handles DisasterSecondChangeEvent the same way the JCJ change consumer handles its event, with a
 * different popup title. It builds a location prompt from the payload's sfdz, dept_name,
 * sendUserName and dz fields, and on confirm opens NewCaseDetailsActivity for zqid.
 */
package com.cn.talrovo.chinafree.manager

import com.cn.talrovo.chinafree.event.DisasterSecondChangeEvent
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.widget.LocationChangeTipsPopupView
import com.lxj.xpopup.XPopup

import io.reactivex.functions.Consumer

class ZqxpSecondChangeConsumer(private val center: ZhiDuiCMDMessageCenter) : Consumer<DisasterSecondChangeEvent> {
    override fun accept(event: DisasterSecondChangeEvent) {
        // This slot is shared with the other case-popup consumers, so their popup is closed here
        // too.
        if (null != center.zqxpPopupView && center.zqxpPopupView?.isShow == true) {
            center.zqxpPopupView?.dismiss()
        }
        val data = event.data
        val zqid: String? = event.data.optString("zqid")
        if (null != zqid && zqid.isNotEmpty()) {
            var nr = "原【${data.optString("sfdz")}】的警情由${data.optString("dept_name")}-${data.optString("sendUserName")}" +
                    "上报了新的位置【${data.optString("dz")}】，" +
                    "是否立即查看？"
            center.zqxpPopupView = XPopup.Builder(center.activity)
                    .dismissOnTouchOutside(false)
                    .asCustom(LocationChangeTipsPopupView(center.activity, "警情位置最新上报", nr) {
                        center.zqxpPopupView?.dismiss()
                        center.zqxpPopupView = null
                        // zqid is captured when the popup is built, so the prompt opens the case
                        // it describes.
                        NewCaseDetailsActivity.start(zqid, center.activity)
                    })
                    .show()
        }
    }
}
