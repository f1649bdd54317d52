/*
 * Shares a case screenshot to a WeChat chat. The bitmap is watermarked with the user's real name
 * and saved as share/screenshot.png, as in ShareDisasterObservable. It is then wrapped in a WeChat
 * image message sent to the session scene. Only sending and the loading-dialog updates are
 * switched to the main dispatcher. The earlier steps run on whatever dispatcher the calling scope
 * uses.
 */
package com.cn.talrovo.chinafree.ui.warn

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

/**
 * 分享灾情工作实现
 */
suspend fun CoroutineScope.shareDisasterWork(mActivity: NewCaseDetailsActivity, viewBitmap: Bitmap) {
    val bmp = Utils.handlerWaterRemark(mActivity, viewBitmap, mActivity.viewModel.userEntity.real_name, 6)
    // viewBitmap is unusable from here on. Only the watermarked copy continues.
    viewBitmap.recycle()

    var file: File
    try {
        //用于存放生成的截图的文件夹
        val sdCard = mActivity.baseContext.getExternalFilesDir("share")?.path
        val fileName = sdCard + File.separator + "screenshot.png"
        file = File(fileName)
        FileOutputStream(file).use { os ->
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    val imgObj = WXImageObject(bmp)

    val msg = WXMediaMessage()
    msg.mediaObject = imgObj
    bmp.recycle()

    //构造一个req用于向微信发送请求
    val req = SendMessageToWX.Req()

    //放置msg，发送到对象微信
    req.message = msg

    //设定微信终端用户能获取到的场景值
    req.scene = SendMessageToWX.Req.WXSceneSession
    // Launched as a child of the receiver scope, so cancelling that scope before dispatch also
    // skips sendReq and the dialog updates.
    launch(Dispatchers.Main) {
        //调用api接口，发送数据到微信
        mActivity.api.sendReq(req)
        mActivity.mLoading?.dismiss()
        // The title is reset after dismissing, so the next time the loading dialog is shown it
        // reads "正在请求中".
        mActivity.mLoading?.setTitle("正在请求中")
    }
}
