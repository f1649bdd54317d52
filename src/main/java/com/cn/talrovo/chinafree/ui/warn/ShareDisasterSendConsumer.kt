/*
 * Receives a finished bitmap from an RxJava stream, wraps it in a WeChat image message, sends it
 * through the activity's API, and clears the loading dialog.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import io.reactivex.functions.Consumer

internal class ShareDisasterSendConsumer(
    private val activity: NewCaseDetailsV2Activity,
) : Consumer<Bitmap> {
    override fun accept(viewBitmap: Bitmap) {
        val wxImage = WXImageObject(viewBitmap)
        val msg = WXMediaMessage().apply {
            mediaObject = wxImage
        }
        viewBitmap.recycle()

        val req = SendMessageToWX.Req().apply {
            message = msg
            // WXSceneSession targets a single chat rather than moments or favorites.
            scene = SendMessageToWX.Req.WXSceneSession
        }
        activity.api.sendReq(req)
        activity.mLoading?.dismiss()
        activity.mLoading?.setTitle("正在请求中")
    }
}
