/*
 * Turns a DisasterSectEvent into a general tips popup when the payload carries text at
 * data.data.nr. Any popup in the shared center.zqxpPopupView slot is dismissed first, so an event
 * with no usable text still closes the old popup without showing a new one.
 */
package com.cn.talrovo.chinafree.manager

import com.cn.talrovo.chinafree.event.DisasterSectEvent
import com.cn.talrovo.chinafree.widget.GeneralTipsPopupView
import com.lxj.xpopup.XPopup

import io.reactivex.functions.Consumer

class ZqxpConsumer(private val center: ZhiDuiCMDMessageCenter) : Consumer<DisasterSectEvent> {
    override fun accept(event: DisasterSectEvent) {
        if (null != center.zqxpPopupView && center.zqxpPopupView?.isShow == true) {
            center.zqxpPopupView?.dismiss()
        }
        val dataLayer1 = event.data.optJSONObject("data")
        if (null != dataLayer1) {
            val dataLayer2 = dataLayer1.optJSONObject("data")
            if (null != dataLayer2) {
                // isNull is true for a missing key or a JSON null, so both skip the popup; a
                // present empty string still shows one.
                val content = if (dataLayer2.isNull("nr")) null else dataLayer2.optString("nr")
                if (null != content) {
                    center.zqxpPopupView = XPopup.Builder(center.activity)
                            .dismissOnTouchOutside(false)
                            .asCustom(GeneralTipsPopupView(center.activity,
                                    "灾情下派提醒",
                                    content,
                                    0,
                                    "",
                                    "",
                                    {}) {
                                center.zqxpPopupView?.dismiss()
                                center.zqxpPopupView = null

                            }).show()
                }
            }
        }
    }
}
