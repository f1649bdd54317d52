/*
 * Callback for a permission request result: when granted it starts the live session on the center
 * with the stored URLs and type, otherwise it only shows a toast.
 */
package com.cn.talrovo.chinafree.manager

import com.haoge.easyandroid.easy.EasyToast

class LivePermissionResult(private val center: ZhiDuiCMDMessageCenter,
                           private val liveUrl: String,
                           private val remoteUrl: String,
                           private val liveType: String) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (!granted) {
            EasyToast.DEFAULT.show("请打开文件存储、摄像头、录音等权限")
        } else {
            center.openLive(liveUrl, remoteUrl, liveType)
        }
    }
}
