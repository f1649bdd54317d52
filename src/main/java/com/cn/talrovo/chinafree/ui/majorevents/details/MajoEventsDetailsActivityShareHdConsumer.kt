/*
 * Final step of the RxJava share path. It receives the watermarked bitmap, wraps it as a WeChat
 * image message sent to a chat session, then dismisses the loading dialog.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import android.graphics.Bitmap

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

import io.reactivex.functions.Consumer

internal class MajoEventsDetailsActivityShareHdConsumer(private val activity: MajoEventsDetailsActivity) :
    Consumer<Bitmap> {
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
        // The title is reset after dismissing, so the next time the dialog is shown it reads
        // "正在请求中" (requesting).
        activity.mLoading?.setTitle("正在请求中")
    }
}
