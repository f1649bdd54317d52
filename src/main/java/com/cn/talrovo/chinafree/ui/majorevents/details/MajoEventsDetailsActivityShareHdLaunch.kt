/*
 * Coroutine version of the share flow. It watermarks the captured view bitmap with the user's real
 * name, writes it as a PNG to screenshot.png in the app's external "share" directory and wraps it
 * in a WeChat session message. Only the send and the loading-dialog update run on the main
 * dispatcher, while the rest runs on the caller's dispatcher.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import android.graphics.Bitmap

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.vincent.abcl.librarybase.utils.Utils

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.shareHdLaunch(
    activity: MajoEventsDetailsActivity,
    viewBitmap: Bitmap
) {
    var bmp = Utils.handlerWaterRemark(
        activity,
        viewBitmap,
        activity.viewModel.userEntity.real_name,
        6
    )
    // The source bitmap is recycled once the watermarked copy exists. From here on, only bmp is
    // used.
    viewBitmap.recycle()
    try {
        val dir =
            activity.baseContext.getExternalFilesDir("share")
        var sdCardPath =
            dir?.path.toString()
        val path = sdCardPath + File.separator + "screenshot.png"
        val file = File(path)
        // Any exception from the file write is only printed, and sharing continues with the
        // in-memory bitmap.
        FileOutputStream(file).use { os ->
            bmp.compress(
                Bitmap.CompressFormat.PNG,
                100,
                os
            )
            os.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // 初始化一个WXImageObject对象
    val imgObj = WXImageObject(bmp)
    // 初始化一个WXMediaMessage对象
    val msg = WXMediaMessage()
    msg.mediaObject = imgObj
    bmp.recycle()
    // 构造一个Req
    val req = SendMessageToWX.Req()
    req.message = msg
    req.scene = SendMessageToWX.Req.WXSceneSession
    //调用api接口，发送数据到微信
    launch(Dispatchers.Main) {
        activity.api.sendReq(req)
        activity.mLoading?.dismiss()
        activity.mLoading?.setTitle("正在请求中")
    }
}
