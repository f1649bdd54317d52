package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.haoge.easyandroid.easy.EasyToast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream

/** Sharing to WeChat. */
object WechatUtilNew {
    /** Edge length of the thumbnail sent with a shared image, in pixels. */
    const val THUMB_SIZE = 150

    /** Sends the image file at [path] to a WeChat friend, with a [thumbSize] thumbnail. */
    fun shareImgToWxFriend(api: IWXAPI, path: String, thumbSize: Int, title: String) {
        val bmp = BitmapFactory.decodeFile(path)
        if (bmp == null) {
            EasyToast.DEFAULT.show("图片不存在")
            return
        }
        val imgObj = WXImageObject()
        imgObj.imagePath = path
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        msg.title = title
        val thumb = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true)
        bmp.recycle()
        msg.thumbData = ByteArrayOutputStream().use {
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, it)
            it.toByteArray()
        }
        thumb.recycle()
        val req = SendMessageToWX.Req()
        req.transaction = "img" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }
}
