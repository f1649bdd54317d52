/*
 * Handles the result of a CJXXData list query for one zqId. Failures are only logged. On success,
 * if the first element's ajztbh is at most the AJZT_RELEASE flag, a warning popup is raised on the
 * service's mainScope. The callback shares state with FloatingButtonMessageService: any existing
 * warmPopupView is dismissed and speech is stopped before the new popup is stored in that same
 * field, and both popup callbacks stop speech and clear isShowWarmPopupView. Speech starts after
 * show(), and only if the popup reports that it is showing.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.utils.FileUtils
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.librarybase.utils.AppManager
import kotlinx.coroutines.launch
import per.goweii.rxhttp.kt.request.ResultCallback

class ZqxxDetailCallback(
    private var service: FloatingButtonMessageService,
    private val zqId: String,
    private val cjId: String,
    private val gsddsBbtxt: String?
) :
    ResultCallback<List<CJXXData>>() {
    override fun onFailed(code: Int, msg: String?) {
        EasyLog.DEFAULT.e("getZqxxinfo--id $zqId $code $msg")
        FileUtils.addLogToFile("3.3.1.查询失败，错误信息为：${zqId} $code $msg")
    }

    override fun onSuccess(code: Int, data: List<CJXXData>?) {
        // A null list, an empty list or a null first item ends here without any log entry.
        if (data?.getOrNull(0) == null) {
            return
        }
        val cjxxData = data[0]
        FileUtils.addLogToFile("3.3.查询成功，警情状态为：${cjxxData.ajztbh.toInt()}")
        data?.let {
            //警情状态不超过发布状态时才弹窗提醒
            if (it[0].ajztbh.toInt() <= Constant.LocationType.AJZT_RELEASE.flag.toInt()) {
                service.mainScope.launch {
                    FileUtils.addLogToFile("3.4.符合新警情，准备弹窗")
                    service.warmPopupView?.dismiss()
                    service.stopSpeakkZl()
                    // The same activity is used to build the popup and later to start the details
                    // screen.
                    val activity = AppManager.currentActivity() as Context
                    service.warmPopupView = XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableShowWhenAppBackground(true)
                        .asCustom(WarmPopupView(activity, { service.stopSpeakkZl();service.isShowWarmPopupView=false },

                            {
                                service.stopSpeakkZl()
                                // A true result saves via saveSxh (only when QYQSGN is on) and
                                // opens NewCaseDetailsActivity.
                                if (it) {
                                    if (FunConfigConstant.QYQSGN)
                                        service.saveSxh(zqId, cjId)

                                    NewCaseDetailsActivity.start(zqId, activity)
                                }
                                service.isShowWarmPopupView = false
                                FileUtils.addLogToFile("3.7.新警情弹窗关闭：$it")
                            }))
                        .show()
                    FileUtils.addLogToFile("3.5.新警情弹窗完毕")
                    if (service.warmPopupView?.isShow == true) {

                        service.speakkZL(
                            if (gsddsBbtxt.isNullOrEmpty()) {
                                "有新警情：在${cjxxData.sfdz}发生${Constant.ZQDJ[cjxxData.ajdjbh]}${cjxxData.ajlxmc}，是否立即前往？"
                            } else {
                                // A non-empty gsddsBbtxt replaces the text built from sfdz, the
                                // ZQDJ entry for ajdjbh, and ajlxmc.
                                gsddsBbtxt
                            }, true, true
                        )

                        FileUtils.addLogToFile("3.6.语音开始播报")
                    }

                }
            }
        }
    }
}
