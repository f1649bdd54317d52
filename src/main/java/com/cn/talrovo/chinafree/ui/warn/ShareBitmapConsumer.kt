/*
 * Receives a rendered bitmap and sends it as an image message to a WeChat chat session through the
 * activity's API handle. It then dismisses the activity's loading dialog and resets its title for
 * the next request.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import io.reactivex.functions.Consumer

internal class ShareBitmapConsumer(private val activity: NewCaseDetailsActivity) : Consumer<Bitmap> {
    override fun accept(bmp: Bitmap) {
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        bmp.recycle()
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        activity.api.sendReq(req)
        activity.mLoading?.dismiss()
        activity.mLoading?.setTitle("正在请求中")
    }
}
